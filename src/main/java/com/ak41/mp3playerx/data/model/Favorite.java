/*
 * List entry holding two ids, a name, an index, a song count and the first song's thumbnail, plus
 * a selection flag.
 */
package com.ak41.mp3playerx.data.model;

public class Favorite {
    public int id;
    public String favorite_id;
    public String name;
    public int index;
    public int countSong;
    public String thumbFirstSong;
    /**
     * The constructor does not set isSelected, so it starts false.
     */
    public boolean isSelected;

    public Favorite(int id, String favorite_id, String name, int index, int countSong, String thumbFirstSong) {
        this.id = id;
        this.favorite_id = favorite_id;
        this.name = name;
        this.index = index;
        this.countSong = countSong;
        this.thumbFirstSong = thumbFirstSong;
    }

    public String getName() {
        return name;
    }

    /**
     * name is the only field with a setter, although every field is public.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getFavorite_id() {
        return favorite_id;
    }

    public int getCountSong() {
        return countSong;
    }

    public String getThumbFirstSong() {
        return thumbFirstSong;
    }
}
