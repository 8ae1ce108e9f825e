// Stand-in for the MSA/MIIT OAID SDK (com.bun.miitmdid), which no registry serves: the callback
// that receives the identifiers.
package com.bun.miitmdid.core;

import com.bun.miitmdid.supplier.IdSupplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier idSupplier);
}
