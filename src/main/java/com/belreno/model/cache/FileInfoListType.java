/*
 * Gson type token for ArrayList of ChatRecord; the subclass keeps the generic type at runtime so
 * searchFiles can deserialize the cached file list.
 */
package com.belreno.model.cache;

import com.belreno.model.file.ChatRecord;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class FileInfoListType extends TypeToken<ArrayList<ChatRecord>>
{

    FileInfoListType(SearchManager searchmanager)
    {
        super();
        outer = searchmanager;
    }

    final SearchManager outer;
}
