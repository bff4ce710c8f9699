/*
 * Eight hooks, a before and an after for each of create, read, update and delete. Each takes a
 * ModelMaintenanceBean that wraps the model and returns a ModelMaintenanceBean.
 */
package com.dalrario.magma.dbadmin;

/**
 * Hooks that the DB admin calls around each crud operation on a model<br/>
 */
public interface IModelMaintenance {

	ModelMaintenanceBean beforeCreate(ModelMaintenanceBean modelMaintenace);

	ModelMaintenanceBean afterCreate(ModelMaintenanceBean modelMaintenace);

	ModelMaintenanceBean beforeRead(ModelMaintenanceBean modelMaintenace);

	ModelMaintenanceBean afterRead(ModelMaintenanceBean modelMaintenace);

	ModelMaintenanceBean beforeUpdate(ModelMaintenanceBean modelMaintenace);

	ModelMaintenanceBean afterUpdate(ModelMaintenanceBean modelMaintenace);

	ModelMaintenanceBean beforeDelete(ModelMaintenanceBean modelMaintenace);

	ModelMaintenanceBean afterDelete(ModelMaintenanceBean modelMaintenace);
}
