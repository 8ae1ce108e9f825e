/*
 * Sets up the licensing helpers for an Android context and reads a locally stored license file.
 * The constructor creates the secure HTTP checker, the secure client and the HTTP utility. It then
 * points the shared static AUTH_PATH at a file named license under the app's private files
 * directory. readLicense depends on that path, so it can only find the file after at least one
 * AuthManager has been built.
 */
package auth.manager;

import android.content.Context;

import app.securehttp.base.SecureHttpService;
import app.securehttp.session.SecureClient;

import com.jd.ai.tool.HttpUtiles;
import com.jd.ai.tool.LogUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class AuthManager {
    public Context context;


    public String keyData = "NDY0MTA2OUE4MjZENzE2ODgwNUI1ODBENTA4QjYyOUYxMjI3MzRCN0RDODlGQjlBQUNGQUI0QUFDRDJGNzkyNXxNSUlCSURBTkJna3Foa2lHOXcwQkFRRUZBQU9DQVEwQU1JSUJDQUtDQVFFQWxrRzVhbnNOUDNnaU05Ti8vWDUyMStPVjE1THJIU1MxR2phc0tJdUxjNm1DTjdXMVVrVUQyVHhSNjdZcUtoZlFHb3g2WWJ0K2pSL1ZxYUVkTjc1cEtRZXFBVVRpeitkVUJDOFNEa3EybFN4NjFJVkNPa0V5enUwZlZoaWRRWGY0NGFUcWl1RUF3dC85dDRzOVNrVEJHbkhodXNHYVdhRnZBT01ZU1dlR0NyaHNwUkxrZzdHSzEyYUtKVnNOOGV3VWRiTENoLy9yT1liaFZIYk50ZWNyandnRExKdFVDYUc5WWl5T3c5cWpMUytIbzdSUGgxYUV2NzdaQlQrTGlWWTNtL3ZiczRNSStCdlF3OEtwVnpsUkZmVXRKcytjK1d5N2VJVDRIeVVrbUhKdWNQZEVvTkNSUDN2eUZ0NVI5VjU0L0M2aGdkT3l2ZVBEY3gzVU1xdkpSUUlCQXc9PXxNSUlCTXpDQjdBWUhLb1pJemowQ0FUQ0I0QUlCQVRBc0JnY3Foa2pPUFFFQkFpRUEvLy8vL3YvLy8vLy8vLy8vLy8vLy8vLy8vLzhBQUFBQS8vLy8vLy8vLy84d1JBUWcvLy8vL3YvLy8vLy8vLy8vLy8vLy8vLy8vLzhBQUFBQS8vLy8vLy8vLy93RUlDanArcDZkbjE0MFRWcWVTODlsQ2Fmemw0bjFGYXVQa3QyOHZVRk5sQTZUQkVFRU1zU3VMQjhaZ1JsZm1RUkdham5KbEkvakM3L3laZ3ZoY1ZwRmlUTk1kTWU4TnphaTlQWjNuRm05enVOcmFTRlQwS21IZk1ZcVIwQUMzekxsSVRud29BSWhBUC8vLy83Ly8vLy8vLy8vLy8vLy8vOXlBOTlySWNZRksxTzc5QWs1MVVFakFnRUJBMElBQkl1Mko3N1NIZURLUExOVCs0NUtJbi82ME01djhDYitqTUcxNkxnWEVOUytMYUpadHg4T0N3MzJaejB2UWRYSEJ3eWhlMDFnck80UFpSNTJSakgyakNRPQ==";


    public SecureHttpService localChecker = null;

    public SecureClient registerClient = null;

    public HttpUtiles http;

    public int cnt = 0;

    /**
     * Static and shared by every instance; it stays empty until a constructor runs, and each new
     * instance overwrites it with its own context's path.
     */
    public static String AUTH_PATH = "";

    public AuthManager(Context context){
        this.context = context;
        this.localChecker = new SecureHttpService(context);
        LogUtil.debug("AuthManager", " RegisterManager start...");
        registerClient = new SecureClient(context);
        http = new HttpUtiles();

        AUTH_PATH = this.context.getFilesDir() + "/license";
        LogUtil.debug("AuthManager", "auth AUTH_PATH: " + AUTH_PATH);
    }

    /**
     * Returns only the first line of the license file, without its line terminator. It returns
     * null when the file is empty, missing or unreadable, because an IOException is printed rather
     * than thrown. The reader is closed in finally whether or not reading succeeded.
     */
    public static String readLicense(){
        // 读取生成到本地的license内容
        BufferedReader br = null;
        String liserCont = null;
        try {
            br = new BufferedReader(new FileReader(AUTH_PATH));
            liserCont = br.readLine();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return liserCont;
    }



}
