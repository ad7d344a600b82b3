/*
 * Holds integer IDs of array resources under type byte 0x09, with entries 0 through 6.
 */
package com.mirito.yzrb;

public final class R$array {
    public static final int operation_list=0x7f090000;
    /**
     * This is index 2 but is declared before index 1, so source order is not ID order.
     */
    public static final int operation_list_nofavorite=0x7f090002;
    public static final int operation_list_withfavorite=0x7f090001;
    public static final int weibo_list=0x7f090003;
    public static final int weibo_uid_list=0x7f090004;
    public static final int dialog_delete_draft=0x7f090005;
    public static final int dialog_upload_pic_items=0x7f090006;
}
