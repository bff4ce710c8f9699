/*
 * Takes one configuration through the listener's lifecycle callbacks and checks, after each,
 * whether the registrar holds its destination. Create registers it, update registers or drops it
 * by the active flag, and delete drops it. Every callback must hand back the same bean.
 */
package com.dalrario.db.sap.model.listener;

import static org.junit.jupiter.api.Assertions.*;

import com.dalrario.db.sap.model.SAPConnectionConfiguration;
import com.dalrario.magma.dbadmin.ModelMaintenanceBean;
import com.dalrario.sap.Configurations;
import com.dalrario.sap.SAPDestinationRegistrar;
import org.junit.jupiter.api.Test;

class SAPConnectionConfigurationListenerTest {

    @Test
    void keepsTheDestinationRegisteredAsTheConfigurationChanges() {
        SAPConnectionConfigurationListener listener = new SAPConnectionConfigurationListener();
        SAPDestinationRegistrar registrar = SAPDestinationRegistrar.getInstance();
        SAPConnectionConfiguration configuration = Configurations.configuration("LISTENED", true);
        ModelMaintenanceBean bean = new ModelMaintenanceBean(configuration);

        assertSame(bean, listener.afterCreate(bean));
        assertTrue(registrar.isDesintationRegisterd("LISTENED"));
        // Deactivating and then updating must remove the destination; reactivating and updating
        // must add it back.
        configuration.setIsActive(false);
        assertSame(bean, listener.afterUpdate(bean));
        assertFalse(registrar.isDesintationRegisterd("LISTENED"));
        configuration.setIsActive(true);
        listener.afterUpdate(bean);
        assertTrue(registrar.isDesintationRegisterd("LISTENED"));
        assertSame(bean, listener.afterDelete(bean));
        assertFalse(registrar.isDesintationRegisterd("LISTENED"));

        assertSame(bean, listener.beforeCreate(bean));
        assertSame(bean, listener.beforeRead(bean));
        assertSame(bean, listener.afterRead(bean));
        assertSame(bean, listener.beforeUpdate(bean));
        assertSame(bean, listener.beforeDelete(bean));
        // The configuration is still active here, so this shows that the before-hooks and
        // afterRead do not register it.
        assertFalse(registrar.isDesintationRegisterd("LISTENED"));
    }
}
