/*
 * Serializable event carrying a mutable operator code. The constants name codes 0, 1 and 2, though
 * the constructor and setter accept any int.
 */
package app.plant.identification.event;

import java.io.Serializable;

public class MainChangeEvent implements Serializable {
    public static final int KEY_GO_PUSH = 2;
    public static final int KEY_GO_SNAP = 1;
    public static final int KEY_NONE = 0;
    private int operatorCode;

    public MainChangeEvent(int operatorCode) {
        this.operatorCode = operatorCode;
    }

    public int getOperatorCode() {
        return this.operatorCode;
    }

    public void setOperatorCode(int operatorCode) {
        this.operatorCode = operatorCode;
    }
}
