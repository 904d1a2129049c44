/*
 * Plain holder for an error's name, optional extra text, timestamp and detail.
 */
package app.report.model;

public class ErrorRecord {
    public String name;
    public String extra;
    public long timestamp;
    public String detail;

    public ErrorRecord(String name, String extra, long timestamp, String detail) {
        this.name = name;
        this.extra = extra;
        this.timestamp = timestamp;
        this.detail = detail;
    }

    /**
     * Leaves extra null; the four-argument constructor sets it.
     */
    public ErrorRecord(String name, long timestamp, String detail) {
        this.name = name;
        this.timestamp = timestamp;
        this.detail = detail;
    }
}
