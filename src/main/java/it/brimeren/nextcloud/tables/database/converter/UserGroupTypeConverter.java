/*
 * Turns a user group kind into the integer stored in UserGroup's type column.
 */
package it.brimeren.nextcloud.tables.database.converter;

import androidx.room.TypeConverter;

import it.brimeren.nextcloud.tables.database.entity.UserGroupType;

public class UserGroupTypeConverter {
    /**
     * Each kind keeps its number whatever the order of the enum; null stays null.
     */
    @TypeConverter
    public static Integer userGroupTypeToInteger(UserGroupType type) {
        if (type == null) {
            return null;
        }
        switch (type) {
            case USER:
                return 0;
            case GROUP:
                return 1;
            // Only TEAM reaches here, and it is stored as 2.
            default:
                return 2;
        }
    }
}
