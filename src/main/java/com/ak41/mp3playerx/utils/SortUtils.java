/*
 * Sorts in-memory lists of songs, albums and artists in place by one field and direction, and
 * returns the same list object so calls can be chained. The sortTab methods match a sort key
 * string against Constants keys to pick a helper and fall back to name order when no key matches;
 * their boolean overloads map true to DESCENDING and false to ASCENDING before delegating. Every
 * helper catches any Exception thrown while sorting and only prints its stack trace, so a bad
 * element never reaches the caller and the list comes back in whatever state the sort left it.
 * Name fields use a root-locale Collator at primary strength, where case and accents are ignored;
 * the other fields compare raw strings or parsed numbers.
 */
package com.ak41.mp3playerx.utils;

import com.ak41.mp3playerx.data.model.Album;
import com.ak41.mp3playerx.data.model.Artist;
import com.ak41.mp3playerx.data.model.Song;

import java.io.File;
import java.text.Collator;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;
import java.util.regex.Pattern;

public class SortUtils {
    /**
     * Direction codes passed as ascent; the helpers test only for ASCENDING, so any other int, not
     * just DESCENDING, sorts in descending order.
     */
    public static int ASCENDING = 0;
    public static int DESCENDING = 1;
    public static int SORT_BY_NAME = 0;
    public static int SORT_BY_ALBUM = 1;
    public static int SORT_BY_ARTIST = 2;
    public static int SORT_BY_DURATION = 3;
    public static int SORT_BY_SIZE = 4;
    public static int SORT_BY_DATE = 5;

    /**
     * NFD splits an accented letter into its base letter plus combining marks, and the regex then
     * deletes the marks, e.g. "é" becomes "e" followed by U+0301, leaving "e". Normalizer throws
     * NullPointerException on null input.
     */
    public static String deAccent(String str) {
        str = Normalizer.normalize(str, Normalizer.Form.NFD);
        return Pattern.compile("\\p{InCombiningDiacriticalMarks}+")
                .matcher(str)
                .replaceAll("");
    }

    /**
     * The ascending branch lowercases album names before natural String comparison, while the
     * descending branch compares them case-sensitively in reverse, e.g. "abc" and "Zed" come out
     * as "abc","Zed" in both directions, because 'a' has a higher code than 'Z'.
     */
    public static ArrayList<Song> sortByAlbum(ArrayList<Song> lstMusic, int ascent) {
        try {
            Collator collator = Collator.getInstance(Locale.ROOT);
            collator.setStrength(Collator.PRIMARY);
            if (ascent == ASCENDING) {
                Collections.sort(lstMusic, Comparator.comparing( (Song o) -> o.getAlbum().toLowerCase()));
            } else {
                Collections.sort(lstMusic, (t, t1) -> t1.getAlbum().compareTo(t.getAlbum()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lstMusic;
    }
    /**
     * Trimmed names go through the primary-strength collator, so "Été" and "ete" compare equal;
     * Collections.sort is stable, so such ties keep their previous relative order. Descending
     * swaps the arguments instead of negating the result.
     */
    public static ArrayList<Album> sortByAlbum2(ArrayList<Album> lstMusic, int ascent) {
        Collator collator = Collator.getInstance(Locale.ROOT);
        collator.setStrength(Collator.PRIMARY);
        try {
            if (ascent == ASCENDING) {
                Collections.sort(lstMusic, (t, t1) -> collator.compare(t.getAlbumName().trim(), t1.getAlbumName().trim()));
            } else {
                Collections.sort(lstMusic, (o1, o2) -> collator.compare(o2.getAlbumName().trim(), o1.getAlbumName().trim()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lstMusic;
    }

    /**
     * Natural String order is case-sensitive by UTF-16 code unit, so ascending puts "Zed" before
     * "abba"; a null artist throws inside the comparator and is caught.
     */
    public static ArrayList<Song> sortByArtist(ArrayList<Song> lstMusic, int ascent) {
        try {
            if (ascent == ASCENDING) {
                Collections.sort(lstMusic, Comparator.comparing(Song::getArtist));
            } else {
                Collections.sort(lstMusic, (t, t1) -> t1.getArtist().compareTo(t.getArtist()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lstMusic;
    }
    /**
     * Same collator rules as sortByAlbum2, applied to trimmed artist names.
     */
    public static ArrayList<Artist> sortByArtist2(ArrayList<Artist> lstMusic, int ascent) {
        Collator collator = Collator.getInstance(Locale.ROOT);
        collator.setStrength(Collator.PRIMARY);
        try {
            if (ascent == ASCENDING) {
                Collections.sort(lstMusic, (t, t1) -> collator.compare(t.getName().trim(), t1.getName().trim()));
            } else {
                Collections.sort(lstMusic, (o1, o2) -> collator.compare(o2.getName().trim(), o1.getName().trim()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lstMusic;
    }
    /**
     * Orders albums by artist name with case-sensitive natural String order.
     */
    public static ArrayList<Album> sortByArtist3(ArrayList<Album> lstMusic, int ascent) {
        try {
            if (ascent == ASCENDING) {
                Collections.sort(lstMusic, Comparator.comparing(Album::getArtistName));
            } else {
                Collections.sort(lstMusic, (t, t1) -> t1.getArtistName().compareTo(t.getArtistName()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lstMusic;
    }

    /**
     * Dates come from the file's last-modified time on disk at each comparison, not from a stored
     * field, so every comparison reads the file system. A null path counts as 0, and
     * File.lastModified also returns 0 for a missing file, so both sort first ascending and last
     * descending.
     */
    public static ArrayList<Song> sortByDate(ArrayList<Song> lstMusic, int ascent) {
        try {
            if (ascent == ASCENDING) {
                Collections.sort(lstMusic, (o1, o2) -> {
                    String path1 = o1.getmSongPath();
                    String path2 = o2.getmSongPath() ;
                    long date1 = path1 != null ? new File(path1).lastModified() : 0L ;
                    long date2 = path2 != null ? new File(path2).lastModified() : 0L ;
                    return Long.compare(date1, date2);
                });
            } else {
                Collections.sort(lstMusic, (o1, o2) -> {
                    String path1 = o1.getmSongPath();
                    String path2 = o2.getmSongPath() ;
                    long date1 = path1 != null ? new File(path1).lastModified() : 0L ;
                    long date2 = path2 != null ? new File(path2).lastModified() : 0L ;
                    return Long.compare(date2, date1);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lstMusic;
    }
    /**
     * Durations are parsed as longs at each comparison, so "3000" sorts before "120000"
     * numerically, where string order would put "120000" first. A null or non-numeric duration
     * throws, and the exception is caught.
     */
    public static ArrayList<Song> sortByDuration(ArrayList<Song> lstMusic, int ascent) {
        try {
            if (ascent == ASCENDING) {
                Collections.sort(lstMusic, Comparator.comparingLong(t -> Long.parseLong(t.getDuration())));
            } else {
                Collections.sort(lstMusic, (t, t1) -> Long.compare(Long.parseLong(t1.getDuration()), Long.parseLong(t.getDuration())));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lstMusic;
    }

    /**
     * Titles are trimmed before collation, so "  Zoo" still sorts after "apple" rather than before
     * it on its leading spaces.
     */
    public static ArrayList<Song> sortByName(ArrayList<Song> lstMusic, int ascent) {
        try {
            Collator collator = Collator.getInstance(Locale.ROOT);
            collator.setStrength(Collator.PRIMARY);
            if (ascent == ASCENDING) {
                Collections.sort(lstMusic, (o1, o2) -> collator.compare(o1.getTitle().trim(), o2.getTitle().trim()));
            } else {
                Collections.sort(lstMusic, (o1, o2) -> collator.compare(o2.getTitle().trim(), o1.getTitle().trim()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lstMusic;
    }

    /**
     * Orders albums by getTrackCount; Integer.compare avoids the overflow that subtracting the
     * counts could cause.
     */
    public static ArrayList<Album> sortByNumberOfAlbum(ArrayList<Album> lstMusic, int ascent) {
        try {
            if (ascent == ASCENDING) {
                Collections.sort(lstMusic, (o1, o2) -> Integer.compare(o1.getTrackCount(), o2.getTrackCount()));
            } else {
                Collections.sort(lstMusic, (o1, o2) -> Integer.compare(o2.getTrackCount(), o1.getTrackCount()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lstMusic;
    }
    /**
     * Same track-count ordering as sortByNumberOfAlbum, applied to artists.
     */
    public static ArrayList<Artist> sortByNumberOfArtist(ArrayList<Artist> lstMusic, int ascent) {
        try {
            if (ascent == ASCENDING) {
                Collections.sort(lstMusic, (o1, o2) -> Integer.compare(o1.getTrackCount(), o2.getTrackCount()));
            } else {
                Collections.sort(lstMusic, (o1, o2) -> Integer.compare(o2.getTrackCount(), o1.getTrackCount()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lstMusic;
    }

    /**
     * A null size counts as 0, so those songs come first ascending and last descending; a
     * non-numeric size still throws and is caught.
     */
    public static ArrayList<Song> sortBySize(ArrayList<Song> lstMusic, int ascent) {
        try {
            if (ascent == ASCENDING) {
                Collections.sort(lstMusic, Comparator.comparingLong(t ->
                {
                    String size = t.getSize() ;
                    return size != null ? Long.parseLong(size) : 0L ;
                }));
            } else {
                Collections.sort(lstMusic, (t, t1) ->
                {
                    String size1 = t.getSize() ;
                    String size2 = t1.getSize() ;
                    long ssize1 = size1 != null ? Long.parseLong(size1) : 0L ;
                    long ssize2 = size2 != null ? Long.parseLong(size2) : 0L ;
                    return Long.compare(ssize2, ssize1);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lstMusic;
    }
    /**
     * Orders albums by the int year with Integer.compare; descending swaps the arguments.
     */
    public static ArrayList<Album> sortByYear(ArrayList<Album> lstMusic, int ascent) {
        try {
            if (ascent == ASCENDING) {
                Collections.sort(lstMusic, (o1, o2) -> Integer.compare(o1.getYear(), o2.getYear()));
            } else {
                Collections.sort(lstMusic, (o1, o2) -> Integer.compare(o2.getYear(), o1.getYear()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lstMusic;
    }

    /**
     * currentSortKey must be non-null, because equals is called on it outside any try. A key
     * matching none of the three constants sorts by album name.
     */
    public static ArrayList<Album> sortTabAlbum(ArrayList<Album> lstAlbum, String currentSortKey, int currentSortOrder) {
        if (currentSortKey.equals(Constants.KEY_SORT_BY_NUMBER_OF_TRACKS)) {
            sortByNumberOfAlbum(lstAlbum, currentSortOrder);
        } else if (currentSortKey.equals(Constants.KEY_SORT_BY_YEAR_OF_RELEASE)) {
            sortByYear(lstAlbum, currentSortOrder);
        } else if (currentSortKey.equals(Constants.KEY_SORT_BY_ARTIST)) {
            sortByArtist3(lstAlbum, currentSortOrder);
        } else {
            sortByAlbum2(lstAlbum, currentSortOrder);
        }
        return lstAlbum;
    }
    /**
     * Maps the flag to a direction code, so true gives descending and false ascending.
     */
    public static ArrayList<Album> sortTabAlbum(ArrayList<Album> lstAlbum, String currentSortKey, boolean descending) {
        return sortTabAlbum(lstAlbum, currentSortKey, descending ? DESCENDING : ASCENDING);
    }
    public static ArrayList<Artist> sortTabArtist(ArrayList<Artist> lstArtist, String currentSortKey, boolean descending) {
        return sortTabArtist(lstArtist, currentSortKey, descending ? DESCENDING : ASCENDING);
    }
    /**
     * Only the track-count key is recognised here; every other key, including album or year keys,
     * sorts by artist name.
     */
    public static ArrayList<Artist> sortTabArtist(ArrayList<Artist> lstArtist, String currentSortKey, int currentSortOrder) {
        if (currentSortKey.equals(Constants.KEY_SORT_BY_NUMBER_OF_TRACKS)) {
            sortByNumberOfArtist(lstArtist, currentSortOrder);
        } else {
            sortByArtist2(lstArtist, currentSortOrder);
        }
        return lstArtist;
    }
    /**
     * The date key orders by each file's modification time through sortByDate, not by any
     * MediaStore date. Any key not listed falls back to title order.
     */
    public static ArrayList<Song> sortTabSong(ArrayList<Song> lstSong, String currentSortKey, int currentSortOrder) {
        if (currentSortKey.equals(Constants.KEY_SORT_BY_ALBUM)) {
            sortByAlbum(lstSong, currentSortOrder);
        } else if (currentSortKey.equals(Constants.KEY_SORT_BY_ARTIST)) {
            sortByArtist(lstSong, currentSortOrder);
        } else if (currentSortKey.equals(Constants.KEY_SORT_BY_DURATION)) {
            sortByDuration(lstSong, currentSortOrder);
        } else if (currentSortKey.equals(Constants.KEY_SORT_BY_SIZE)) {
            sortBySize(lstSong, currentSortOrder);
        } else if (currentSortKey.equals(Constants.KEY_SORT_BY_DATE)) {
            sortByDate(lstSong, currentSortOrder);
        } else {
            sortByName(lstSong, currentSortOrder);
        }
        return lstSong;
    }
}
