/*
 * Base for data providers: keeps the data model given at construction, inherits observer support,
 * and makes subclasses release resources in onDestroy.
 */
package com.tencent.qqgame.chatgame.core.data;

import com.tencent.qqgame.chatgame.core.data.observer.DataObservable;

public abstract class AbstractProvider extends DataObservable{
	
	/**
	 * 数据模型接口
	 */
	protected  DataModel.DataModelInterface model = null;
	
	/**
	 * 构造函数
	 * @param model
	 */
	public AbstractProvider(DataModel.DataModelInterface model)
	{
		this.model = model;
	}
	
	/**
	 *  Provider在对象销毁时需要释放资源
	 */
	abstract public void onDestroy();

}
