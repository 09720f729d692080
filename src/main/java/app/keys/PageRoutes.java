package app.keys;

import com.github.megatronking.stringfog.annotation.StringFogIgnore;

@StringFogIgnore
public class PageRoutes {
    public static final String homePage = "to_home_page";
    public static final String withdrawalDetail ="withdrawal_detail";
    public static final String guide = "guide";
    public static final String notification =  "ntf";
}
