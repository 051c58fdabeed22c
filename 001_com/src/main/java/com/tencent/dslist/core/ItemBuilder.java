/*
 * Turns data objects into BaseItem instances. A subclass's getKey names a kind for each data
 * object, and the key selects an ItemMetaData that gives the layout and item class. The item is
 * then built by reflection, with the key's index as its position argument. Indices follow
 * insertion order, so Factory and the parcel round trip both keep keys in order. Every concrete
 * subclass needs a constructor taking one Map, which Factory.build and fromParcel look up
 * reflectively.
 */
package com.tencent.dslist.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.dsutils.misc.ReflectUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * item构造器
 */
public abstract class ItemBuilder implements Parcelable
{
    /**
     * Insertion order here defines each key's index; for example, keys "a" then "b" get indices 0
     * and 1.
     */
    protected final Map<String, ItemMetaData> metaDataByKey = new LinkedHashMap<>();
    protected final Map<String, Integer /* index */> indexByKey = new HashMap<>();

    public ItemBuilder(Map<String, ItemMetaData> metaDataByKey)
    {
        // With no metadata every key is unknown, and createItem always returns null.
        if (metaDataByKey != null && !metaDataByKey.isEmpty())
        {
            this.metaDataByKey.putAll(metaDataByKey);
        }

        int _index = 0;
        for (Map.Entry<String, ItemMetaData> entry : this.metaDataByKey.entrySet())
        {
            indexByKey.put(entry.getKey(), _index++);
        }
    }

    /**
     * Counts registered keys, not items created.
     */
    public int getItemCount()
    {
        return indexByKey.size();
    }

    /**
     * Returns null rather than throwing for null data, an empty or unregistered key, or any
     * failure while constructing the item.
     */
    public <T> BaseItem createItem(Context context, Bundle args, T data)
    {
        try
        {
            if (data == null) return null;

            String key = getKey(data);
            if (TextUtils.isEmpty(key)) return null;
            if (!metaDataByKey.containsKey(key)) return null;

            ItemMetaData metaData = metaDataByKey.get(key);
            if (metaData == null) return null;

            Integer index = indexByKey.get(key);
            if (index == null) return null;

            // The item class's constructor is matched against these six parameter types, with the
            // data's runtime class in third place.
            return ReflectUtils.newInstance(
                    metaData.getItemClass(),
                    new Object[]{context, args, data, metaData, index, key},
                    2,
                    Context.class, Bundle.class, data.getClass(), ItemMetaData.class, int.class, String.class
            );
        } catch (Exception exp)
        {
            exp.printStackTrace();
        }
        return null;
    }

    public <T> List<BaseItem> createItems(Context context, Bundle args, List<T> dataSet)
    {
        // A null data set gives null; otherwise data that yield no item are skipped, so the result
        // can be shorter than the input.
        if (dataSet == null) return null;
        List<BaseItem> rs = new ArrayList<>();
        for (T data : dataSet)
        {
            BaseItem item = createItem(context, args, data);
            if (item != null)
            {
                rs.add(item);
            }
        }
        return rs;
    }

    protected abstract String getKey(Object data);

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        try
        {
            parcel.writeSerializable(getClass());
            // The key list is written apart from the map because the map is read back into a
            // HashMap, which loses order.
            parcel.writeStringList(new ArrayList<>(metaDataByKey.keySet()));
            parcel.writeMap(metaDataByKey);
        } catch (Exception exp)
        {
            exp.printStackTrace();
        }
    }

    /**
     * Returns null if any step fails, including a builder class without a Map constructor.
     */
    private static ItemBuilder fromParcel(Parcel parcel)
    {
        ItemBuilder builder = null;

        try
        {
            Class<? extends ItemBuilder> _clazz = (Class<? extends ItemBuilder>) parcel.readSerializable();

            List<String> keys = new ArrayList<>();
            parcel.readStringList(keys);
            Map<String, ItemMetaData> mapByKey = new HashMap<>();
            parcel.readMap(mapByKey, ItemBuilder.class.getClassLoader());

            // restore the original key order
            Map<String, ItemMetaData> metaDataMap = new LinkedHashMap<>();
            for (String key : keys)
            {
                metaDataMap.put(key, mapByKey.get(key));
            }

            Constructor constructor = _clazz.getDeclaredConstructor(Map.class);
            constructor.setAccessible(true);
            builder = (ItemBuilder) constructor.newInstance(metaDataMap);
        } catch (Exception exp)
        {
            exp.printStackTrace();
        }

        return builder;
    }

    public static final Creator<ItemBuilder> CREATOR = new Creator<ItemBuilder>()
    {
        @Override
        public ItemBuilder createFromParcel(Parcel source)
        {
            return fromParcel(source);
        }

        @Override
        public ItemBuilder[] newArray(int size)
        {
            return new ItemBuilder[size];
        }
    };

    public static class Factory
    {
        protected final Class<? extends ItemBuilder> builderClass;
        protected final Map<String, ItemMetaData> metaDataMap = new LinkedHashMap<>();

        public Factory(Class<? extends ItemBuilder> builderClass)
        {
            this.builderClass = builderClass;
        }

        // clone
        public Factory(ItemBuilder builder)
        {
            this.builderClass = (Class<? extends ItemBuilder>) builder.getClass();
            this.metaDataMap.putAll(builder.metaDataByKey);
        }

        /**
         * Adding an existing key again replaces its metadata but keeps its original position and
         * index.
         */
        public Factory withMeta(String key, ItemMetaData metaData)
        {
            metaDataMap.put(key, metaData);
            return this;
        }

        public Factory withItem(String key, int layoutResId, Class<? extends BaseItem> itemClazz)
        {
            return withMeta(key, new ItemMetaData(layoutResId, itemClazz));
        }

        /**
         * Prints the error and returns null if the Map constructor is missing or fails.
         * ItemBuilder's constructor copies the map, so the factory can be reused.
         */
        public ItemBuilder build()
        {
            try
            {
                final Constructor constructor = builderClass.getDeclaredConstructor(Map.class);
                constructor.setAccessible(true);
                return (ItemBuilder) constructor.newInstance(metaDataMap);
            } catch (InstantiationException e)
            {
                e.printStackTrace();
            } catch (IllegalAccessException e)
            {
                e.printStackTrace();
            } catch (InvocationTargetException e)
            {
                e.printStackTrace();
            } catch (NoSuchMethodException e)
            {
                e.printStackTrace();
            }
            return null;
        }
    }
}
