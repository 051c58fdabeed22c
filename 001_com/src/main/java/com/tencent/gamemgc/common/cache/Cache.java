package com.tencent.gamemgc.common.cache;

/**
 * 简单的内存缓存
 *
 */
public interface Cache {
    /**
     * 添加一个缓存，如果之前相同key已经存在,会覆盖
     * @param key
     * @param o 缓存的值
     */
    void put(String key,Object o);

    /**
     * 删除一个key
     * @param key
     * @return 被删除的值
     */
    Object remove(String key);

    /**
     * 返回一个key对应的值
     * @param key
     * @return 返回key对应的值
     */
    Object get(String key);

    /**
     * 缓存工厂，初始化后，建议把引用保存使用
     */
    public static abstract class Factory
    {
        /**
         * One shared instance is created when Factory is loaded, and every getInstance call
         * returns that same object.
         */
        private static SerializableCache instance = new DefaultSerializableCache();
        public static Cache getInstance() {
            return instance;
        }

    }
}
