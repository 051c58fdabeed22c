/*
 * Comparator that treats every pair of TUnitBaseInfo as equal, so a stable sort such as
 * Collections.sort keeps the input order.
 */
package com.tencent.gamejoy.business.game;

import TelreZo.TUnitBaseInfo;

import java.util.Comparator;

class TUnitBaseInfoNoopComparator
  implements Comparator
{
	final LocalSoftUpdateManager manager;

	TUnitBaseInfoNoopComparator(LocalSoftUpdateManager manager)
	{
		this.manager = manager;
	}

	public int compare(Object first, Object second)
	{
      return compareUnordered((TUnitBaseInfo) first, (TUnitBaseInfo) second);
	}

	public int compareUnordered(TUnitBaseInfo first, TUnitBaseInfo second)
	{
	  return 0;
	}
}
