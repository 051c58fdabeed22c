/*
 * Orders FriendInfoIndexer entries by a pinyin-initials key. The key is the remark initials when
 * present, otherwise the nickname initials, otherwise a single space.
 */
package com.tencent.gamejoy.model.profile;

import java.util.Comparator;

final class FriendInfoIndexerComparator implements Comparator
{
    @Override
    public int compare( Object o1, Object o2 )
    {
        return compareIndexKeys( (FriendInfoIndexer) o1, (FriendInfoIndexer) o2 );
    }

    /**
     * Compares with String.compareTo, which is case-sensitive. Example: remark "" with nickname
     * "ZS" against remark "LS" compares "ZS" to "LS", which is positive, so the second entry sorts
     * first. An entry with no key uses " ", which sorts before letters and digits.
     */
    public int compareIndexKeys( FriendInfoIndexer o1, FriendInfoIndexer o2 )
    {
        String keys1 = o1.remarkPinyinInitials;
        if ( keys1 == null || keys1.equals( "" ) )
        {
            keys1 = o1.nickNamePinyinInitials; 
            if ( keys1 == null || keys1.equals( "" ) )
            {
                keys1 = " ";
            }
        }
        String keys2 = o2.remarkPinyinInitials;
        if ( keys2 == null || keys2.equals( "" ) )
        {
            keys2 = o2.nickNamePinyinInitials;
            if ( keys2 == null || keys2.equals( "" ) )
            {
                keys2 = " ";
            }
        }
        return keys1.compareTo( keys2 );
    }
}
