/*
 * Holds the path and small_path strings of an image; both getters return an empty string in place
 * of null.
 */
package com.talmevik.chat.tool;

//图片
public class ImageObj
{

    public ImageObj ()
    {
    }
    private String	path,small_path;

    public String getPath ()
    {
        return path==null||path.length()==0 ? "" : path ;
    }

    public void setPath (String path)
    {
        this.path = path;
    }

    public String getSmall_path ()
    {
        return small_path==null||small_path.length()==0 ? "" : small_path ;
    }

    public void setSmall_path (String small_path)
    {
        this.small_path = small_path;
    }

}
