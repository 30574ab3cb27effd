// Stand-in for the scanner driver of one device type of the PDA hardware library, which no
// registry serves: HardwareManager only names it, for a device type that it never picks here, so
// it is no scanner and ScannerCreator makes none of it.
package com.evrovel.hardware.scanner.hy;

public class Hy2WeiScanner {
}
