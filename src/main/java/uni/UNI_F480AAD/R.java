package uni.UNI_F480AAD;

 public final class R {

   private R() {
   }

  public static final class string {

       public static int app_name = 0x7f10001c;

       private string() {
       }

     }

  public static final class mipmap {

       public static int ic_launcher = 0x7f0e0000;

       public static int ic_launcher_round = 0x7f0e0001;

       private mipmap() {
       }

     }

  public static final class drawable {

       public static int splash = 0x7f0700fa;

       public static int splash_bg = 0x7f0700fb;

       private drawable() {
       }

     }

  public static final class style {

       public static int Theme_Starmind = 0x7f110277;

       public static int Theme_Starmind_Splash = 0x7f110278;

       private style() {
       }

     }

  public static final class color {

       public static int black = 0x7f050021;

       public static int purple_200 = 0x7f0502ef;

       public static int purple_500 = 0x7f0502f0;

       public static int purple_700 = 0x7f0502f1;

       public static int teal_200 = 0x7f0502fe;

       public static int teal_700 = 0x7f0502ff;

       public static int white = 0x7f05031d;

       private color() {
       }

     }
 }
