package com.dalrario.datasource.sap;

/**
 * This class stands as MDX data source<br/>
 * 
 */
public class MDXDataSource extends BaseSAPDataSource {

    /**
     * Serial version unique id for the class.
     */
    private static final long serialVersionUID = -939536055613894528L;

    /**
     * MDX query
     */
    private String mdxQuery = null;

    /**
     * Gets the mdx query
     * 
     * @return Returns the mdxQuery
     */
    public String getMdxQuery() {
        return mdxQuery;
    }

    /**
     * Sets the mdxQuery
     * 
     * @param mdxQuery The mdxQuery to set.
     */
    public void setMdxQuery(String mdxQuery) {
        // MDXDataDriver hands this text as it stands to MDXUtils.executeQuery, and no check for
        // null or empty text is made here.
        this.mdxQuery = mdxQuery;
    }
}
