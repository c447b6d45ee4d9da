/*
 * A started service plus static helpers that turn stored battery values into widget layouts. While
 * running, the service keeps a broadcast receiver registered for battery changes and screen-on
 * events. On Android 8 and later it also stays in the foreground with a minimal notification. The
 * static update methods read level and temperature from the "DATA" preferences and build
 * RemoteViews for the normal, history, meter or graph layout. Each attaches a tap that opens
 * MainActivity and pushes the views to every instance of the matching provider. The count helpers
 * let providers decide when to stop the service.
 */
package norledor.battery.free;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

//*************************************************************
//状態取得サービスクラス
//*************************************************************
public class BatteryService extends Service {

    /**
     * Created in onCreate and unregistered in onDestroy, so it lives exactly as long as the
     * service instance.
     */
    private BatteryBroadcastReceiver broadcastReceiver;//バッテリー状態取得

    @Override
    public void onCreate() {
        super.onCreate();

        //バロードキャストレシーバーを登録し、画面状態変化を監視する
		broadcastReceiver = new BatteryBroadcastReceiver();
		// ACTION_BATTERY_CHANGED and ACTION_SCREEN_ON cannot be received through manifest-declared
		// receivers, so the running service registers for them at runtime; this is why the service
		// must stay alive.
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_BATTERY_CHANGED);//バッテリー情報の取得
		filter.addAction(Intent.ACTION_SCREEN_ON);      //画面がオンになったとき
		registerReceiver(broadcastReceiver,filter);

        AppTest.putLog(this,AppTest.TAG_SERVICE,"Service::onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //アンドロイド8でも動作
        startF();

        // START_STICKY asks the system to recreate the service after it is killed, which brings
        // the receiver back without any widget update.
        return START_STICKY;//サービスが強制終了された場合再起動
    }

    @Override
    public void onDestroy() {
        // The unregister below must match the registration in onCreate; if it were skipped the
        // context would leak the receiver.
        super.onDestroy();

		//バロードキャストレシーバーのの登録解除
		unregisterReceiver(broadcastReceiver);

        AppTest.putLog(this,AppTest.TAG_SERVICE,"Service::onDestroy");
    }

    //バインドしない場合はnullを返す
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    //サービス開始の部品(通知)
    public static void startBatteryService(Context context){

        Intent intentService = new Intent(context, BatteryService.class);

        // From API 26, a background start must use startForegroundService, and the service must
        // then call startForeground soon after; startF does that on every onStartCommand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            //Android8以上の対応 通知表示必要
            context.startForegroundService(intentService);
        }else{
            context.startService(intentService);
        }
    }

    //サービス終了の部品(通知)
    public static void stopBatteryService(Context context){
        Intent intentService = new Intent(context, BatteryService.class);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Android8以上の対応 通知表示必要(API 26)
            context.stopService(intentService);
        }else {
            context.stopService(intentService);
        }
    }

    //サービス開始(通知)
    private void startF() {

        //通知を作成
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Notificationマネージャーの作成
            NotificationManager mgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            // Channelの作成
            NotificationChannel mChannel = new NotificationChannel("MBattery_Id",
                    "電池残量取得サービス", NotificationManager.IMPORTANCE_MIN);
            mChannel.setDescription("電池残量を取得しウィジェットを更新します");
            // Channelの登録
            mgr.createNotificationChannel(mChannel);

            // 通知を作成
            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(this, "MBattery_Id");

            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setContentTitle("電池残量取得サービス");
            builder.setContentText("実行中");

			// Notification id 112 ties the notification to this service. The channel uses
			// IMPORTANCE_MIN so it stays as unobtrusive as the platform allows. Creating an
			// existing channel again is harmless, so this can run on each start command.
			startForeground(112, builder.build());
        }
    }

    //バッテリーレベルの取得
    public static int getLevel(Context context){
        // Returns -1 until a level has been stored under "LEVEL".
        SharedPreferences prefs = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        return prefs.getInt("LEVEL",-1);
    }

    //バッテリー温度の取得
    public static int getTemperature(Context context){
        SharedPreferences prefs = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        // Uses the same preferences file as getLevel, also with -1 as the default when nothing is
        // stored.
        return prefs.getInt("TEMPERATURE",-1);
    }

    //表示用文字列の取得
    public static String toString(int val){
        // Maps the -1 "no value" marker to "--"; every other value, including 0 or negatives, is
        // printed as a number.
        String text ="--";
        if(val != -1){
            text =  String.valueOf(val);
        }

        return text;
    }

    //バッテリー温度による色の変更
    public static  int getTemperatureColor(int temp,int alpha){
        int color;

        // Thresholds are inclusive upper bounds. For example, 10 gives blue, 25 gives the
        // teal-blue band, 35 gives orange-red and 41 or more gives red.
        if(temp <= 10){
            //青
            color = Color.argb(alpha, 0x00, 0x00, 0xff);
        }else if(temp <= 20){
            //水色
            color = Color.argb(alpha, 0x1e, 0x90, 0xff);
        }else if(temp <= 30){
            //緑っぽい青
            color = Color.argb(alpha, 0x00, 0x88, 0x99);
        }else if(temp <= 40){
            //赤っぽいオレンジ
            color = Color.argb(alpha, 0xff, 0x45, 0x00);
        }else {
            //赤
            color = Color.argb(alpha, 0xff, 0x00, 0x00);
        }

        return color;
    }

    //バッテリー残量による色の変更
    public static  int getLevelColor(int level,int alpha){
        int color;

        // Inclusive bounds: 15 or less is red, 16 to 35 is yellow, above 35 is green. The -1 "no
        // value" marker also falls into red.
        if(level <= 15){
            //赤
            color = Color.argb(alpha, 0xff, 0x00, 0x00);
        }else if(level <= 35){
            //黄色
            color = Color.argb(alpha, 0xf7, 0xc1, 0x14);
        }else {
            //緑
            color = Color.argb(alpha, 0x00, 0x80, 0x00);
        }

        return color;
    }

    //Widgetの更新(normal)
    public static void updateViewNormal(Context context){
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        // Rebuilds the whole layout each time, because a RemoteViews sent to updateAppWidget
        // replaces the widget's previous views.
        RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.normal);

        //バッテリー残量を取得します
        String levelText = toString(getLevel(context) );
        String tempText = toString(getTemperature(context) );

        view.setTextViewText(R.id.textView_level,levelText);
        view.setTextViewText(R.id.textView_temperature,tempText);

        //インテントを設定してクリックされたときにアプリが起動されるようにする
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, 0,new Intent(context, MainActivity.class),0);
        view.setOnClickPendingIntent(R.id.layout_widget_normal_top, pendingIntent);

        // Addressing the provider's ComponentName updates every placed instance at once, not just
        // the ids passed to onUpdate.
        widgetManager.updateAppWidget(new ComponentName(context,BatteryNormalWidget.class),view);
    }

    //Widgetの更新(history)
    public static void updateViewHistory(Context context){
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.history);

        // The 34 row views in the history layout, top to bottom; the loops below index this array,
        // so its length and the 34 bounds must change together.
        int id[]= {
                R.id.textView_h1,
                R.id.textView_h2,
                R.id.textView_h3,
                R.id.textView_h4,
                R.id.textView_h5,
                R.id.textView_h6,
                R.id.textView_h7,
                R.id.textView_h8,
                R.id.textView_h9,
                R.id.textView_h10,
                R.id.textView_h11,
                R.id.textView_h12,
                R.id.textView_h13,
                R.id.textView_h14,
                R.id.textView_h15,
                R.id.textView_h16,
                R.id.textView_h17,
                R.id.textView_h18,
                R.id.textView_h19,
                R.id.textView_h20,
                R.id.textView_h21,
                R.id.textView_h22,
                R.id.textView_h23,
                R.id.textView_h24,
                R.id.textView_h25,
                R.id.textView_h26,
                R.id.textView_h27,
                R.id.textView_h28,
                R.id.textView_h29,
                R.id.textView_h30,
                R.id.textView_h31,
                R.id.textView_h32,
                R.id.textView_h33,
                R.id.textView_h34,
        };

        //タイトルタイトルは見せない
        view.setViewVisibility(R.id.textView_title, View.GONE);

        //リセット
        for(int i=0;i<34;i++){
            // Blanks every row first, so rows from an earlier, longer history do not stay visible.
            view.setTextViewText(id[i],"");
        }

        //履歴取得
        Data data = new Data(context);
        // Returns null when the table is empty. Otherwise it returns rows with the largest
        // NUMBER_1 first, in the compact format.
        String h[] = data.load(false);//空白付加なし
        data.close();

        // With no history, the widget is pushed with all rows blank but still opens the app on
        // tap.
        if(h == null) {
            //インテントを設定してクリックされたときにアプリが起動されるようにする(上位空白)
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    context, 0,new Intent(context, MainActivity.class),0);
            view.setOnClickPendingIntent(R.id.layout_widget_history_top,pendingIntent);

            widgetManager.updateAppWidget(new ComponentName(context,BatteryHistoryWidget.class),view);

            return;
        }

        //表示
        for(int i=0;i<34;i++){
            // Stops early if the array holds fewer than 34 entries, so indexing h stays in bounds.
            if(h.length == i) break;
            view.setTextViewText(id[i], h[i]);
        }

        //インテントを設定してクリックされたときにアプリが起動されるようにする
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, 0,new Intent(context, MainActivity.class),0);
        view.setOnClickPendingIntent(R.id.layout_widget_history_top,pendingIntent);

        widgetManager.updateAppWidget(new ComponentName(context,BatteryHistoryWidget.class),view);
    }

    //Widgetの更新(meter)
    public static void updateViewMeter(Context context){

        int levelN;
        int tempN ;
        String levelS;
        String tempS ;
        AppWidgetManager widgetManager;
        RemoteViews view ;

        // Unlike the normal widget, the meter labels carry units, for example "57%" and "31℃",
        // with "--" still used for -1.
        levelN= getLevel(context);
        tempN = getTemperature(context);

        levelS= "--";
        tempS = "--";

        if(levelN != -1){
            levelS = String.valueOf(levelN )+"%";
        }

        if(tempN != -1){
            tempS = String.valueOf(tempN) +"℃";
        }

        widgetManager = AppWidgetManager.getInstance(context);
        view = new RemoteViews(context.getPackageName(), R.layout.meter);

        int idL[]= {R.id.tv_1_1, R.id.tv_1_2, R.id.tv_1_3, R.id.tv_1_4, R.id.tv_1_5,
                R.id.tv_1_6, R.id.tv_1_7, R.id.tv_1_8, R.id.tv_1_9, R.id.tv_1_10};
        int idT[] = {R.id.tv_2_1, R.id.tv_2_2, R.id.tv_2_3, R.id.tv_2_4, R.id.tv_2_5,
                R.id.tv_2_6, R.id.tv_2_7, R.id.tv_2_8, R.id.tv_2_9, R.id.tv_2_10};

        int i, color;
        // Each lit cell fades by 10 alpha per row index, from 230 at the top cell to 140 at the
        // tenth.
        final int alpha = 230;//透明度

        //最初の数値は文字の表示する範囲を間違わないために大きくしたり小さくしたりすると表示がおかしくなる

        //バッテリー残量=====================================================
        int levelMeter = 90;
        // Cell i lights when the level is at least 90 - 10*i, so thresholds run 90, 80, … 0 from
        // top to bottom. For a level of 57, cells 0 to 3 stay gray, cell 4 (threshold 50) is the
        // first lit cell and shows "57%" at alpha 190, and cells 5 to 9 are lit below it.
        for(i = 0; i < idL.length; i++) {

            //いったん消す
            view.setTextViewText(idL[i], "");

            // A level of -1 is below even the last threshold of 0, so an unknown level leaves
            // every cell gray and the "--" text is never placed.
            if(levelN < levelMeter){
                color = Color.argb(100, 0xC0, 0xC6, 0xC9);//真ん中の色
                view.setInt(idL[i], "setBackgroundColor",color);
            }else{
                if(levelN <= 15){
                    color = Color.argb(alpha-(10*i), 0xff, 0x00, 0x00);
                }
                else if(levelN <= 35){
                    color = Color.argb(alpha-(10*i), 0xff, 0xd7, 0x00);
                }else{
                    color = Color.argb(alpha-(10*i), 0x00, 0x80, 0x00);
                }
                view.setInt(idL[i], "setBackgroundColor",color);

                //1だけ表示
                if(levelS != null){
                    // Clearing levelS means the label appears only in the first, highest lit cell;
                    // the cells below get color only.
                    view.setTextViewText(idL[i], levelS);
                    levelS = null;
                }
            }

            // This decrement must run for gray cells too, so each cell keeps its fixed threshold.
            levelMeter-= 10;

        }

        //バッテリー温度=================================================
        int tempMeter =50;
        // Same scheme for temperature, with thresholds 50, 45, … 5. At 31, cells 0 to 3 are gray
        // and cell 4 (threshold 30) is the first lit cell, shows "31℃" and uses the orange-red
        // band. Temperatures below 5, including -1, light nothing.
        for(i = 0; i < idT.length; i++) {

            //いったん消す
            view.setTextViewText(idT[i], "");

            // The per-cell color bands match getTemperatureColor but are inlined here with the
            // fading alpha.
            if(tempN < tempMeter){
                color = Color.argb(100, 0xC0, 0xC6, 0xC9);//真ん中の色
                view.setInt(idT[i], "setBackgroundColor",color);
            }else{
                if(tempN <= 10){
                    color = Color.argb(alpha-(10*i), 0x00, 0x00, 0xff);
                }else if(tempN <= 20){
                    color = Color.argb(alpha-(10*i), 0x1e, 0x90, 0xff);
                }else if(tempN <= 30){
                    color = Color.argb(alpha-(10*i), 0x00, 0x88, 0x99);
                }else if(tempN <= 40){
                    color = Color.argb(alpha-(10*i), 0xff, 0x45, 0x00);
                }else {
                    color = Color.argb(alpha-(10*i), 0xff, 0x00, 0x00);
                }
                view.setInt(idT[i], "setBackgroundColor",color);

                //1だけ表示
                if(tempS != null){
                    view.setTextViewText(idT[i], tempS);
                    tempS = null;
                }
            }

            // Decrement keeps each cell's threshold fixed whether or not it was lit.
            tempMeter-= 5;

        }

        //インテントを設定してクリックされたときにアプリが起動されるようにする
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, 0, new Intent(context, MainActivity.class), 0);
        view.setOnClickPendingIntent(R.id.layout_meter, pendingIntent);

        // Pushes to every Meter instance; the tap target is the meter's root layout id.
        widgetManager.updateAppWidget(new ComponentName(context, Meter.class), view);
    }

    //Widgetの更新(graph) 表はできないので5パーセントごとにテキストに色を設定する
    public static void updateViewGraph(Context context){
        int levelN;
        int tempN ;
        String levelS;
        String tempS ;

        levelN= getLevel(context);
        tempN = getTemperature(context);

        levelS= "--";
        tempS = "--";

        // Here the numbers carry no unit suffix; the layout places the values without one.
        if(levelN != -1){
            levelS = String.valueOf(levelN );
        }
        if(tempN != -1){
            tempS = String.valueOf(tempN);
        }

        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.graph);

        //体裁を整える
        if(levelS.length() == 2){
            // Left-pads to roughly equal width: two digits get two spaces, one digit gets four,
            // and "--" gets two. Three-digit values such as "100" stay as they are.
            levelS = "  "+levelS;
        }else if(levelS.length() == 1){
            levelS = "    "+levelS;
        }

        if(tempS.length() == 2){
            tempS = "  "+tempS;
        }else if(tempS.length() == 1){
            tempS = "    "+tempS;
        }

        //残量  温度
        view.setTextViewText(R.id.textView_level,levelS);
        view.setTextViewText(R.id.textView_temperature,tempS);

        final int idL[]= {
                R.id.TextViewL01,
                R.id.TextViewL02,
                R.id.TextViewL03,
                R.id.TextViewL04,
                R.id.TextViewL05,
                R.id.TextViewL06,
                R.id.TextViewL07,
                R.id.TextViewL08,
                R.id.TextViewL09,
                R.id.TextViewL10,

                R.id.TextViewL11,
                R.id.TextViewL12,
                R.id.TextViewL13,
                R.id.TextViewL14,
                R.id.TextViewL15,
                R.id.TextViewL16,
                R.id.TextViewL17,
                R.id.TextViewL18,
                R.id.TextViewL19,
                R.id.TextViewL20,
        };

        final int idT[] = {
                R.id.TextViewT01,
                R.id.TextViewT02,
                R.id.TextViewT03,
                R.id.TextViewT04,
                R.id.TextViewT05,
                R.id.TextViewT06,
                R.id.TextViewT07,
                R.id.TextViewT08,
                R.id.TextViewT09,
                R.id.TextViewT10,

                R.id.TextViewT11,
                R.id.TextViewT12,
                R.id.TextViewT13,
                R.id.TextViewT14,
                R.id.TextViewT15,
                R.id.TextViewT16,
                R.id.TextViewT17,
                R.id.TextViewT18,
                R.id.TextViewT19,
                R.id.TextViewT20,
        };

        int i,color;

        //バッテリー残量(levelM=5%)========================================
        int levelM = 5;

        //backgroundColorの指定
        if(levelN <= 15){
            color = Color.argb(150, 0xff, 0x00, 0x00);
        }else if(levelN <= 35){
            color = Color.argb(150, 0xf7, 0xc1, 0x14);
        }else {
            color = Color.argb(150, 0x00, 0xff, 0x00);
        }
        // One fill color is chosen for the whole bar. Cell i is filled when the level is at least
        // 5*(i+1), so 20 cells cover 5 to 100. For example, a level of 42 fills cells 0 to 7 (5 to
        // 40) in green, and the other 12 cells get faint gray.
        for(i=0;i<20;i++) {

            if(levelN >= levelM){
                view.setInt(idL[i], "setBackgroundColor",color);
            }
            else{
                int gray = Color.argb(40, 0xC0, 0xC6, 0xC9);
                view.setInt(idL[i], "setBackgroundColor",gray);
            }

            levelM += 5;
        }

        //バッテリー温度(tempM2.5℃)=================================
        float tempM = 2.5f;

        //backgroundColorの指定
        if(tempN <= 10){
            color = Color.argb(150, 0x00, 0x00, 0xff);
        }else if(tempN <= 20){
            color = Color.argb(150, 0x1e, 0x90, 0xff);
        }else if(tempN <= 30){
            color = Color.argb(150, 0x00, 0xff, 0xff);
        }else if(tempN <= 40){
            color = Color.argb(150, 0xff, 0x45, 0x00);
        }else {
            color = Color.argb(150, 0xff, 0x00, 0x00);
        }
        // Temperature cells step by 2.5, so 20 cells cover 2.5 to 50. At 31, cells 0 to 11 (up to
        // 30) are filled with the orange-red band. A value of -1 fills none.
        for(i=0;i<20;i++) {

            if(tempN >= tempM) {
                view.setInt(idT[i], "setBackgroundColor",color);
            }
            else{
                int gray = Color.argb(40, 0xC0, 0xC6, 0xC9);
                view.setInt(idT[i], "setBackgroundColor",gray);
            }

            // The float step accumulates exactly, because 2.5 and its multiples up to 50 are
            // representable in binary.
            tempM += 2.5;
        }

        //インテントを設定してクリックされたときにアプリが起動されるようにする(上位空白)
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, 0, new Intent(context, MainActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT);
        view.setOnClickPendingIntent(R.id.layout_widget_graph_top, pendingIntent);

        // Unlike the other updates, this PendingIntent uses FLAG_UPDATE_CURRENT, so an existing
        // matching intent gets this one's extras.
        widgetManager.updateAppWidget(new ComponentName(context, BatteryGraphWidget.class), view);
    }

    //Widgetの個数取得(normal)
    public static int getWidgetNormalCount(Context context){
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        int [] widgetId = widgetManager.getAppWidgetIds(
                new ComponentName(context,BatteryNormalWidget.class));

        int count = 0;

        // A null id array is treated as zero placed widgets.
        if(widgetId != null)count =widgetId.length;

        return count;
    }

    //Widgetの個数取得(graph)
    public static int getWidgetGraphCount(Context context){
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        int [] widgetId = widgetManager.getAppWidgetIds(
                new ComponentName(context,BatteryGraphWidget.class));

        int count = 0;

        if(widgetId != null)count =widgetId.length;

        return count;
    }

    //Widgetの個数取得(history)
    public static int getWidgetHistoryCount(Context context){
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        int [] widgetId = widgetManager.getAppWidgetIds(
                new ComponentName(context,BatteryHistoryWidget.class));

        int count = 0;

        if(widgetId != null)count =widgetId.length;

        return count;
    }

    //Widgetの個数取得(meter)
    public static int getWidgetMeterCount(Context context){
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        int [] widgetId = widgetManager.getAppWidgetIds(
                new ComponentName(context,Meter.class));

        int count = 0;

        if(widgetId != null)count =widgetId.length;

        return count;
    }

    //Widgetの個数取得(全部)
    public static int getWidgetCount(Context context){

        // Counts instances of all four providers, so the service is kept while any widget kind is
        // on screen.
        int normal  = BatteryService.getWidgetNormalCount(context);
        int graph   = BatteryService.getWidgetGraphCount(context);
        int history = BatteryService.getWidgetHistoryCount(context);
        int meter   = BatteryService.getWidgetMeterCount(context);

        int count = normal +graph +history +meter;

        return count;
    }

    //履歴削除
    public static void deleteHistory(Context context){
        // Each call creates a new DataAsyncTask in delete-history mode; such a task instance can
        // be executed only once.
        DataAsyncTask task = new DataAsyncTask(context);
        task.execute(DataAsyncTask.MODE_DELETE_HISTORY);
    }
}
