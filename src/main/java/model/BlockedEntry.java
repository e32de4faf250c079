/*
 * An immutable holder for one list row: the constructor stores each value unchanged and checks
 * nothing, so null strings pass straight through.
 */
package model;

/**
 * One row of blocked_list or unblocked_list, in the table's column order.
 */
public final class BlockedEntry {
    public final int id;
    public final String idContacts;
    public final String title;
    public final String number;
    public final int isGroup;
    public final int isBusiness;

    public BlockedEntry(int id, String idContacts, String title, String number, int isGroup, int isBusiness) {
        this.id = id;
        this.idContacts = idContacts;
        this.title = title;
        this.number = number;
        this.isGroup = isGroup;
        this.isBusiness = isBusiness;
    }
}
