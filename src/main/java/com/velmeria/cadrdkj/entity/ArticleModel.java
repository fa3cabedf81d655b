/*
 * Plain holder whose fields are public and read and written directly, with no checks or defaults.
 */
package com.velmeria.cadrdkj.entity;

/**
 * An article of the CAD tips list: title and description shown in the row, cover image, page url.
 */
public class ArticleModel {
    public String title;
    public String des;
    public String cover;
    public String url;
}
