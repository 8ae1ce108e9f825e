/*
 * Holds an image check reply: an int code and a nested source with two image addresses, a position
 * and a size.
 */
package com.tellefen.model.user;

public class UserCheckImageBean {


    /**
     * code : 0
     * source : {"b":"http://bitaprd.bdstatic.com/forum/d077ff0135ee6128d8774614f2e82f12.jpg","s":"http://bitaprd.bdstatic.com/forum/5b16be3c2c9f3c46c845b5c32cf80f3c.jpg","x":1,"y":0,"width":398,"height":500}
     */

    public int code;
    public SourceBean source;

    /**
     * Static nested class, so it can be created without an enclosing UserCheckImageBean, unlike
     * the inner beans elsewhere in this package.
     */
    public static class SourceBean {
        /**
         * b : http://bitaprd.bdstatic.com/forum/4c75826861ea96b001d0e780be59af9d.jpg
         * s : http://bitaprd.bdstatic.com/forum/1f1ed05a2b5297fd11bc5af176fd037e.jpg
         * x : 0
         * y : 0
         * width : 500
         * height : 500
         */

        public String b;
        public String s;
        public int x;
        public int y;
        public int width;
        public int height;

    }
}
