// Stand-in for the MSA/MIIT OAID SDK (com.bun.miitmdid), which no registry serves: the device
// identifiers the SDK hands back.
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    String getOAID();
}
