// Stands in for the local-notifications plugin's permission-request callback.
package com.dexterous.flutterlocalnotifications;

public interface g_2 {
    void g(boolean granted);

    void l();
}
