/*
 * Map and navigation event whose codes are grouped by hundreds. Codes 1–6 cover camera moves and
 * passenger lists. Codes 101–107 add markers and routes and open navigation. Codes 201–206 handle
 * position markers, route planning and layers. Codes 301–309 select pick-up, service, reporting
 * and parking views. Code 666 reopens order listening after a refusal. Receivers match on the
 * number alone, so codes that share a comment, such as 5 and 6 or 308 and 309, are still separate
 * cases.
 */
package com.bravevel.driver.event;

public class MapEvent extends BaseEvent {
    public static final int CODE_1 = 1;//平移
    public static final int CODE_2 = 2;//缩放
    public static final int CODE_3 = 3;//定位
    public static final int CODE_4 = 4;//设置路线
    public static final int CODE_5 = 5;//乘客列表
    public static final int CODE_6 = 6;//乘客列表

    public static final int CODE_101 = 101;//添加司机位置
    public static final int CODE_102 = 102;//添加乘客位置标记
    public static final int CODE_103 = 103;//显示实时路线
    public static final int CODE_104 = 104;//添加订单标记
    public static final int CODE_105 = 105;//设置地图状态（位置，单坐标）
    public static final int CODE_106 = 106;//设置地图状态（路线，双坐标）
    public static final int CODE_107 = 107;//打开地图导航

    public static final int CODE_201 = 201;//设置当前位置拖动标记
    public static final int CODE_202 = 202;//设置当前位置拖动标记Highlight
    public static final int CODE_203 = 203;//设置当前位置标记
    public static final int CODE_204 = 204;//发起路径规划
    public static final int CODE_205 = 205;//添加排班标记
    public static final int CODE_206 = 206;//添加交通图层
    public static final int CODE_301 = 301;//接驾地图
    public static final int CODE_302 = 302;//服务地图
    public static final int CODE_303 = 303;//接驾地图带报备功能

    public static final int CODE_304 = 304;//驾驶路线
    public static final int CODE_305 = 305;//服务路线
    public static final int CODE_666 = 666;//订单拒绝后 登录 打开听单

    public static final int CODE_306 = 306;//订单拒绝后 报备地址
    public static final int CODE_307 = 307;//报备到达

    public static final int CODE_308 = 308;//停车导航
    public static final int CODE_309 = 309;//停车导航

    public MapEvent(int type) {
        super(type);
    }

    public MapEvent(int type, Object data) {
        super(type, data);
    }

    public MapEvent(int type, Object data, Object extra) {
        super(type, data, extra);
    }

    /**
     * Unlike most sibling events, it can carry a third payload in extra2.
     */
    public MapEvent(int type, Object data, Object extra, Object extra2) {
        super(type, data, extra, extra2);
    }


}
