/*
 * Kinds of user group; the stored numbers come from UserGroupTypeConverter, not from this order.
 */
package it.brimeren.nextcloud.tables.database.entity;

/**
 * The kinds of user group a user/group column can offer.
 */
public enum UserGroupType {
    USER,
    GROUP,
    TEAM
}
