// Stand-in for the picker library's picked item: its path (a uri or file path) and name.
package com.quexin.pickmedialib;

public class MediaModel {
    private String path;
    private String name;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
