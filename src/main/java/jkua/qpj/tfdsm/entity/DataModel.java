/*
 * A comic record that moves between pages as a Serializable extra and saves as a database row
 * through LitePalSupport.
 */
package jkua.qpj.tfdsm.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * A comic of assets/comics.json. A saved row is a collected comic.
 */
public class DataModel extends LitePalSupport implements Serializable {

    /**
     * Also the key that collection lookups match saved rows on.
     */
    public String name;
    /** One of the categories of CheckTypeModel. */
    public String type;
    public String des;
    /** Picture path under assets; the placeholder where the data names none. */
    public String cover = "cover.png";
}
