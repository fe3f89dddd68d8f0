/*
 * Lazily creates one shared factory that builds the search item view binders once and looks them
 * up by class.
 */
package com.zenrevel.tv.util;

import com.zenrevel.tv.adapter.viewholder.SearchMovieHistoryViewBinder;
import com.zenrevel.tv.adapter.viewholder.SearchMovieHotViewBinder;
import com.zenrevel.tv.adapter.viewholder.SearchTitleItemViewBinder;
import com.zenrevel.tv.widget.multitype.ItemViewBinder;

public class ViewBinderFactory {

    private static ViewBinderFactory factoryInstance;

    private ItemViewBinder[] items;

    private ViewBinderFactory() {
        items = produce();
    }

    public static ViewBinderFactory getInstance() {

        // The outer check skips locking once the instance exists; the inner one, under the class
        // lock, stops two racing first callers from both constructing.
        if (null == factoryInstance) {
            synchronized (ViewBinderFactory.class) {
                if (null == factoryInstance) {
                    factoryInstance = new ViewBinderFactory();
                }
            }
        }
        return factoryInstance;
    }


    public ItemViewBinder getViewBinder() {
        return items[8];
    }

    public ItemViewBinder getViewBinder(Class cls) {
        ItemViewBinder viewBinder = null;
        int size = items.length;
        for (int i = 0; i < size; i++) {

            // Matches by simple class name, not identity: returns the first match, or null when
            // none matches.
            if (cls.getSimpleName().equals(items[i].getClass().getSimpleName())) {
                viewBinder = items[i];
                return viewBinder;
            }
        }

        return viewBinder;
    }

    /**
     * Each call builds three new binders, separate from those held in items.
     */
    public ItemViewBinder[] produce() {

        ItemViewBinder[] viewBinders = new ItemViewBinder[3];
        viewBinders[0] = new SearchTitleItemViewBinder();
        viewBinders[1] = new SearchMovieHistoryViewBinder();
        viewBinders[2] = new SearchMovieHotViewBinder();
        return viewBinders;
    }
}
