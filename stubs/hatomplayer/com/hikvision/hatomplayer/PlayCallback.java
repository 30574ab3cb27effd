// Stand-in for the play callback of the camera vendor's player SDK (com.hikvision.hatomplayer),
// which no registry serves: only the statuses that a play result carries.
package com.hikvision.hatomplayer;

public interface PlayCallback {

    enum Status { SUCCESS, FAILED, EXCEPTION, FINISH }
}
