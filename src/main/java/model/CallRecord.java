package model;

/**
 * One row of call_log. The call type code is stored in the table's is_group column.
 */
public final class CallRecord {
    public final int id;
    public final String title;
    public final long time;
    public final int callType;
    public final int isBusiness;

    /** A row read back from call_log. */
    public CallRecord(int id, String title, long time, int callType, int isBusiness) {
        this.id = id;
        this.title = title;
        this.time = time;
        this.callType = callType;
        this.isBusiness = isBusiness;
    }

    /** A call about to be logged; the id is given by the database on insert. */
    public CallRecord(int callType, int isBusiness, long time, String title) {
        this(0, title, time, callType, isBusiness);
    }
}
