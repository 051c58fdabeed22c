package com.tencent.dslist.core;

/**
 * The nested Builder declares no fields or methods.
 */
public class ListItemPaddingHelper
{
    public static class Builder
    {

    }
}
