// Stand-in for the PDA system's serial port (android.serialport), which the scale reader opens:
// there is no serial device here, so a port never opens and its descriptor stays -1.
package android.serialport;

import java.io.IOException;

public class SerialPort {

    private int fd = -1;

    public void OpenSerial(String device, int baudRate) throws IOException {
        fd = -1;
    }

    public int getFd() {
        return fd;
    }

    public byte[] ReadSerial(int fd, int size) throws IOException {
        throw new IOException("Serial port not open");
    }

    public void CloseSerial(int fd) {
        this.fd = -1;
    }
}
