/*
 * Plain data holder: a status code plus an array of wallpaper entries, each with an id, a title
 * and image strings.
 */
package jp.obtenor.app.kanahei.traffic.controller;

class WallpaperApiModel {
    int status;
    Wallpaper[] data;

    static class Wallpaper {
        int id;
        String image;
        String image_s;
        String title;
        String thumbnail;
    }
}
