/*
 * Plain holder for one history row, filled by the full constructor or the setters and read back
 * through getters, with no checks.
 */
package app.plant.identification.greendao;

/**
 * One HISTORY_DATA row; expr is the key.
 */
public class HistoryData {

    /**
     * The fields are package-private, so classes in this package can read and write them without
     * the accessors.
     */
    long time;
    String expr;
    String result;
    int type;

    /**
     * The empty constructor leaves expr and result null and time and type 0.
     */
    public HistoryData() {
    }

    public HistoryData(long time, String expr, String result, int type) {
        this.time = time;
        this.expr = expr;
        this.result = result;
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getExpr() {
        return expr;
    }

    public void setExpr(String expr) {
        this.expr = expr;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
