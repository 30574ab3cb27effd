package com.brivitro.families.ztofamilies;

/** The store hierarchy page: the station's superior store and the count of its lower stores. */
public interface AffiliationView<T> {

    void showAffiliation(T affiliation);

    void showMessage(String message, String exception);

    /** Starts linking the station to a superior store (from a scanned store code). */
    void startAffiliationFlow();
}
