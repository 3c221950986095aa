/*
 * Same binding as GridAdapter but with the item_list layout, whose tv_des gets filled.
 */
package jkua.qpj.tfdsm.adapter;

import fuzhu.hkaj.comg.R;

/**
 * Comic rows: the card of GridAdapter plus the description.
 */
public class ListAdapter extends GridAdapter {

    public ListAdapter() {
        super(R.layout.item_list);
    }
}
