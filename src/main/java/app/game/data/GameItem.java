/*
 * Plain holder that Gson fills from one object of the server's game array. Menu overwrites fav
 * from the stored preference before filtering.
 */
package app.game.data;

/**
 * One entry of the server's game.json; fav is kept on the device under "fav" + id.
 */
public class GameItem {
    public int id;
    public String name;
    public int type;
    public String image_id;
    /**
     * 1 means starred. Any other value, including the default 0, counts as not starred when Menu
     * filters.
     */
    public int fav;
    public String game_type;
    public String category_name;
    /** The game's address. */
    public String url;
    /** "landscape" for games that play in landscape. */
    public String orientation;

    public int getId() {
        return id;
    }

    public int getFav() {
        return fav;
    }

    public void setFav(int fav) {
        this.fav = fav;
    }
}
