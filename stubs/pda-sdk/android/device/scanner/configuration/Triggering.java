// Stand-in for the Urovo PDA system SDK's trigger modes of the scan head (see ScanManager).
package android.device.scanner.configuration;

public enum Triggering {
    HOST,
    CONTINUOUS
}
