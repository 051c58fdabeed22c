/*
 * Turns sections into one flat list in which each section takes a header row followed by its
 * items. Subclasses supply the section count, the item count of each section, and the header and
 * item views. This class maps each flat position to a section and a position within it. Those
 * results are cached in sparse arrays and counters that are cleared only by notifyDataSetChanged
 * or notifyDataSetInvalidated, so one of these must be called after the data changes. For example,
 * sections of 2 and 3 items give 7 rows: 0 is header 0, 1 and 2 are its items, 3 is header 1, and
 * 4 to 6 are its items.
 */
package com.tencent.gamemgc.topic.feeds;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class SectionedBaseAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedSectionedHeaderAdapter {

	 /**
	  * Both defaults are 0 and shared by all instances; headers still get a distinct type from
	  * getItemViewType, which adds the item type count.
	  */
	 private static int sectionViewType = 0;
	 private static int itemViewType = 0;
	
	  /**
     * Caching section positions
     */
    private SparseArray<Integer> sectionCache = new SparseArray<Integer>();
		
 // list item position to item position
    
    private SparseArray<Integer> positionCache = new SparseArray<Integer>();
    
    /**
     * section position to item count dict
     */
    
     private SparseArray<Integer> itemCountCache = new SparseArray<Integer>();
     
     
     /**
      * Caching item count
      */
     
     private int cachedCount = -1;
     
     
     
     /**
      * Caching cached section count
      */
     
     private int cachedSectionCount = -1;
     
     /**
      * The subclass is asked once per section; later calls return the cached count until a notify
      * call clears it.
      */
     private int getCachedItemCountInSection(final int section) {
         
         final int localSection = section;
         Integer itemCount = this.itemCountCache.get(localSection);
         if (itemCount != null) {
             return itemCount;
         } else {
             itemCount = this.getItemCountInSection(localSection);
             this.itemCountCache.put(localSection, itemCount);
         }
         return itemCount;
     }
     
    /**
     * A value of -1 means the section count has not been computed yet.
     */
    private int getCachedSectionCount() {
    	int count = -1;
    	if(this.cachedSectionCount >= 0) {
    		count = this.cachedSectionCount;
    	} else {
            this.cachedSectionCount = this.getSectionCount();
    	    count = this.cachedSectionCount;
    	}
    	return count;
    }
     
    public abstract Object getSectionItem(final int section, final int position);
    
    public abstract long getSectionItemId(final int section, final int position);
    
    public abstract int getItemCountInSection(int section);
    
    public abstract int getSectionCount();
    
    public abstract View getItemView(final int section, final int position, View convertView, ViewGroup parent);

	@Override
	public abstract View getHeaderView(int section, View convertView, ViewGroup parent);
     
	
	@Override
	public void notifyDataSetChanged() {
		this.sectionCache.clear();
		this.positionCache.clear();
		this.itemCountCache.clear();
		this.cachedCount = -1;
		this.cachedSectionCount = -1;
		super.notifyDataSetChanged();
	}
	
	@Override
	public void notifyDataSetInvalidated() {
		this.sectionCache.clear();
		this.positionCache.clear();
		this.itemCountCache .clear();
		this.cachedCount = -1;
		this.cachedSectionCount = -1;
		super.notifyDataSetInvalidated();
	}

	@Override
	public final int getCount() {
			int count = 0;
			if(this.cachedCount >= 0) {
				count = this.cachedCount;
			} else {
				for(int i = 0; i < this.getCachedSectionCount(); i++) {
					// Each section adds its items plus one header row; sections of 2 and 3 give 3
					// + 4 = 7.
					count += this.getCachedItemCountInSection(i) + 1;
				}
				this.cachedCount = count;
			}
		    return count;
	}

	@Override
	public final Object getItem(int position) {
		// For a header position, getPositionInSection yields -1, and that value is what
		// getSectionItem receives.
		return this.getSectionItem(this.getSectionForPosition(position),this.getPositionInSection(position));
	}

	@Override
	public final long getItemId(int position) {
		return this.getSectionItemId(this.getSectionForPosition(position), this.getPositionInSection(position));
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		 View resultView = null;
		 if(this.isSectionHeader(position)) {
			 resultView = this.getHeaderView(this.getSectionForPosition(position),convertView,parent);
		 } else {
			 resultView = this.getItemView(this.getSectionForPosition(position),this.getPositionInSection(position),convertView,parent);
		 }
		return resultView;
	}

	
	/*** Item View Type *******************/
	
	@Override
	public final int getItemViewType(int position) {
		int viewType = 0;
		if(this.isSectionHeader(position)) {
			// Header types are offset by getItemViewTypeCount. With the defaults, items are
			// type 0, headers type 1, and there are 2 types in total. Every value returned must
			// stay below getViewTypeCount().
			viewType = this.getItemViewTypeCount() + this.getSectionViewType(this.getSectionForPosition(position)); 
		} else {
			viewType = this.getItemViewType2(this.getSectionForPosition(position), this.getPositionInSection(position));
		}
		return viewType;
	}

	@Override
	public final int getViewTypeCount() {
		 // The defaults give 1 + 1 = 2 types; overrides of either count must keep every returned
		 // type below this sum.
		 return this.getSectionViewTypeCount() + this.getItemViewTypeCount();
	}
	
	/**
	 * Override this in concrete class if using more than one view types.
	 * @param section the queried section
	 * @param position the queried relative position of item in the section
	 * @return view type id of item view on relative position in the section
	 */

	public int getItemViewType2(int section, int position) {
		// By default every item has type 0; an override must return values from 0 up to
		// getItemViewTypeCount() - 1.
		return SectionedBaseAdapter.itemViewType;
	}

	// region section
	
	public int getSectionViewTypeCount() {
		return 1;
	}
	
	@Override
	public int getSectionViewType(int section) {
		return SectionedBaseAdapter.sectionViewType;
	}
	
	public int getItemViewTypeCount() {
		return 1;
	}
	
	@Override
	public final int getSectionForPosition(int position) {
       int result = 0;
        final Integer section = this.sectionCache.get(position);
        if (section != null) {
            return section;
        } else {
            int temp = 0;
            int i = 0;
            // temp is the exclusive end of section i, so section i covers [temp - count - 1,
            // temp). With counts 2 and 3, section 0 covers 0 to 2 and section 1 covers 3 to 6. A
            // position past the end is not cached and returns 0.
            while (i < this.getCachedSectionCount()) {
                temp = temp + this.getCachedItemCountInSection(i) + 1;
                if (position >= temp - this.getCachedItemCountInSection(i) - 1 && position < temp) {
                    this.sectionCache.put(position, i);
                    return i;
                }
                i++;
            }
        }
        return result;
    }


	/**
	 * returns position of queried element in its section
	 * @param position list position of queried item
	 * @return relative position of queried item in its section
	 */
	
public int getPositionInSection(int position) {
        
        int result = 0;
        
        final Integer pos = this.positionCache.get(position);
        if (pos != null) {
            result = pos;
        } else {
            int temp = 0;
            int i = 0;
            
            while (i < this.getCachedSectionCount()) {
                temp = temp + this.getCachedItemCountInSection(i) + 1;
                if (position >= temp - this.getCachedItemCountInSection(i) - 1 && position < temp) {
                    // The offset from the section start, minus one for the header row: position 5
                    // with start 3 gives 1, and the header at 3 gives -1.
                    result = position - (temp - this.getCachedItemCountInSection(i) - 1) - 1;
                    this.positionCache.put(position, result);
                    return result;
                }
                i++;
            }
        }
        
        // A position outside every section gives 0, and that result is not cached.
        return result;
    }
	
	  /**
     * returns true if queried position is header.
     *
     */

	@Override
    public final boolean isSectionHeader(int position) {
        
        // Not cached. It steps through header positions 0, count0 + 1, and so on until it reaches
        // or passes the position. With counts 2 and 3, position 3 is a header, while 7 is past the
        // last section and gives false.
        boolean result = false;
        int temp = 0;
        int i = 0;
        
        while (i < this.getCachedSectionCount()) {
            if (position == temp) {
                result = true;
                break;
            } else if (position < temp) {
                break;
            } else {
                temp = temp + this.getCachedItemCountInSection(i) + 1;
                ++i;
            }
        }
        
        return result;
    }

}
