/*
 * Gathers the app's shared strings: the server base address and the paths built from it, the app
 * version number, service names in "Group.Action" form, and key names. All fields are public,
 * static and not final, so any code can reassign them at run time. The three derived paths are
 * computed from HOST once, when the class loads, and change again only when update() is called.
 * GetListCart and GetListShopCar hold the same value, while GetWaitOrder and GetWaitOrder2 share
 * an action name under different groups.
 */
package com.velmenia.hemainew.model;

/**
 * 常用静态变量表
 * 请勿随意更改~
 */
public class StaticValue {

  /***
   * 服务器域名
   */
  public static String HOST = "https://api.shop.example";
  /**
   * API主机地址
   */
  public static String API_PATH = HOST + "/clientV2/";
  /**
   * 图片主机地址
   */
  public static String IMAGE_PATH = HOST;

  /**
   * Starts equal to HOST, like IMAGE_PATH, and update() resets it to HOST.
   */
  public static String domain_name = HOST;

  /**
   * app版本号
   */
  public static float version = 4f;

  /**
   * Recomputes API_PATH, IMAGE_PATH and domain_name from the current HOST. After assigning a new
   * HOST, call this, or the three keep the old host. For example, with HOST set to a base B,
   * API_PATH becomes B followed by "/clientV2/".
   */
  public static void update() {
    // The suffix begins with a slash and is joined directly to HOST, with no separator added.
    API_PATH = HOST + "/clientV2/";
    // IMAGE_PATH and domain_name take HOST unchanged, with no suffix.
    IMAGE_PATH = HOST;
    domain_name = HOST;
  }

  /**
   * 服务
   */
  public static String service = "service";

  /**
   * 检查版本更新
   */
  public static String CheckAppVersion = "User.CheckAppVersion";

  /**
   * 发送短信验证码
   */
  public static String Postyzm = "User.Postyzm";

  /**
   * 检测验证码
   */
  public static String Checkyzm = "User.Checkyzm";

  /**
   * 登录
   */
  public static String Login = "User.Login";

  /**
   * 注册
   */
  public static String Register = "User.Register";

  /**
   * 密码登录
   */
  public static String PwdLogin = "User.PwdLogin";

  /**
   * 获取市场列表接口
   */
  public static String GetListMarket = "Index.GetListMarket";

  /**
   * 获取市场分类
   */
  public static String GetGoodsClass = "Index.GetGoodsClass";

  /**
   * 获取市场的摊位列表
   */
  public static String GetListStall = "Index.GetListStall";

  /**
   * 获取商铺商品列表
   */
  public static String GetListShop = "Index.GetListShop";

  /**
   * 获取首页推荐商家
   */
  public static String GetIndexShop = "Index.GetIndexShop";

  /**
   * 用户个人信息
   */
  public static String GetUserInfo = "User.GetUserInfo";

  /**
   * 绑定手机
   */
  public static String EditBindPhone = "User.EditBindPhone";

  /**
   * 添加地址
   */
  public static String AddAddress = "Address.AddAddress";

  /**
   * 设置默认地址
   */
  public static String SetDefaultAddress = "Address.SetDefaultAddress";

  /**
   * 删除地址
   */
  public static String DelAddress = "Address.DelAddress";

  /**
   * 获取地址列表
   */
  public static String GetListAddress = "Address.GetListAddress";

  /**
   * 商品列表
   */
  public static String ShopIndex = "Order.ShopIndex";

  /**
   * 添加购物车
   */
  public static String AddCart = "Order.AddCart";

  /**
   * 获取购物车列表
   */
  public static String GetListCart = "Order.GetListCart";

  /**
   * 清空购物车 删除商品也可用这个条件 传入cid来识别
   */
  public static String DelCart = "Order.DelCart";

  /**
   * 提交订单
   */
  public static String AddOrder = "Order.AddOrder";

  /**
   * 获取订单状态
   */
  public static String GetOrderStatus = "Order.GetOrderStatus";

  /**
   * 订单付款
   */
  public static String OrderPay = "Order.OrderPay";

  /**
   * 添加支付记录
   */
  public static String AddPayLog = "Pay.AddPayLog";

  /**
   * 验证订单是否支付成功。
   */
  public static String VerifyOrder = "Order.VerifyOrder";

  /**
   * 获取优惠券列表
   */
  public static String GetListCoupon = "Coupon.GetListCoupon";

  /**
   * waitorder
   */
  public static String GetWaitOrder2 = "User.GetWaitOrder";

  /**
   * 收货详情
   */
  public static String EndShopDetail = "Order.EndShopDetail";

  // 收货
  public static String EndShop = "Order.EndShop";

  // 获取默认地址
  public static String DefaultAddress = "Address.DefaultAddress";

  // 获取指定文章内容
  public static String GetArticleDetails = "Article.GetArticleDetails";

  // 获取全部订单
  public static String GetListOrder = "OrderRecord.GetListOrder";

  // 获取购物车内容
  public static String GetListShopCar = "Order.GetListCart";

  // 获取待付款订单
  public static String GetWaitPayOrder = "OrderRecord.GetWaitPayOrder";

  // 取消订单
  public static String CancelOrder = "Order.CancelOrder";

  // 获取配送点
  public static String GetSinceAddress = "Market.GetSinceAddress";

  // 获取订单详情
  public static String GetOrderDetail = "OrderRecord.GetOrderDetail";

  // 获取评论列表
  public static String GetListComment = "Comment.GetListComment";

  // 获取评论关键字
  public static String GetSearchComment = "Comment.GetSearchComment";

  //获取配送订单详情
  public static String RiderOrderDetail = "Order.RiderOrderDetail";

  //获取评价
  public static String GetComment = "Comment.GetComment";

  //提交评价
  public static String PostComment = "Comment.PostComment";

  //修改头像
  public static String EditUserPic = "User.EditUserPic";

  //获取积分记录
  public static String ListIntegralLog = "Integral.ListIntegralLog";

  //加入我们
  public static String AddJoin = "Jion.AddJoin";

  //意见反馈
  public static String AddOpinion = "Opinion.AddOpinion";

  //上传市场
  public static String AddMarket = "Market.AddMarket";

  //骑手注册
  public static String AddRiderUser = "Market.AddRiderUser";

  //获取未完成订单
  public static String GetWaitOrder = "OrderRecord.GetWaitOrder";

  //获取进行中的订单
  public static String GetOrderIng = "Order.GetOrderIng";

  //获取历史活动
  public static String ListShopHistory = "Index.ListShopHistory";

  //图片上传
  public static String UploadPic = "Upload.UploadPic";

  //搜索
  public static String SearchOrder = "OrderRecord.SearchOrder";
  /**
   * Search and MarketSearch both belong to the Index group, while SearchOrder above belongs to
   * OrderRecord.
   */
  public static String Search = "Index.Search";
  public static String MarketSearch = "Index.MarketSearch";

  //编辑购物车接口
  public static String EditCart = "Order.EditCart";
  //用户取消订单
  public static String UidCancelOrder = "Order.UidCancelOrder";
  //获取商铺信息
  public static String GetShopInfo = "Index.GetShopInfo";

  /**
   * 登录用户id
   */
  public static String uid = "uid";
  /**
   * Each key constant from here on holds a string identical to its own field name, so renaming a
   * field leaves its value unchanged.
   */
  public static String id = "id";

  /**
   * 电话
   */
  public static String phone = "phone";
  /**
   * 验证码
   */
  public static String yzm = "yzm";
  /**
   * 地区
   */
  public static String area = "area";

  public static String center = "center";
  /**
   * cid and cids are two distinct keys that differ only by the trailing s.
   */
  public static String cid = "cid";
  public static String cids = "cids";
  /**
   * 商品分类id
   */
  public static String gid = "gid";
  public static String contacts = "contacts";
  public static String address = "address";
  public static String pid = "pid";
  public static String price = "price";
  public static String amount = "amount";
  /**
   * The key spelling matches the vegetable field in MyOrederMoudle exactly.
   */
  public static String vegetable = "vegetable";
  public static String total = "total";
  public static String integral = "integral";
  public static String payment = "payment";
  public static String couponid = "couponid";
  public static String order_no = "order_no";
  public static String out_trade_no = "out_trade_no";
  public static String total_amount = "total_amount";
  public static String timestamp = "timestamp";
  /**
   * state, status and rider_status are three different strings, so they are not interchangeable.
   */
  public static String state = "state";
  // 每页条数
  public static String limit = "limit";
  /**
   * page and limit are independent keys; this class does not define how pages are numbered.
   */
  public static String page = "page";
  /**
   * 市场id
   */
  public static String marketid = "marketid";

  /**
   * 订单备注
   */
  public static String remark = "remark";
  /**
   * 性别
   */
  public static String gender = "gender";
  public static String status = "status";

  /**
   * 门牌号
   */
  public static String house_number = "house_number";
  /**
   * 订单编号
   */
  public static String order_sn = "order_sn";
  /**
   * 文章id
   */
  public static String article_id = "article_id";
  /**
   * type is a plain key; this class does not fix its allowed values.
   */
  public static String type = "type";

  /**
   * time is a separate key from timestamp above.
   */
  public static String time = "time";

  /**
   * Spelled like the rider_sn field in MyRiderPositionModel, which keeps a list of such values.
   */
  public static String rider_sn = "rider_sn";

  /**
   * 搜索关键词
   */
  public static String keyword = "keyword";

  /**
   * rid is a key distinct from both rider_sn and id.
   */
  public static String rid = "rid";

  /**
   * 参数
   */
  public static String params = "params";

  /**
   * 配送星级
   */
  public static String rider_score = "rider_score";

  /**
   * 图片数组
   */
  public static String pics = "pics";

  /**
   * 商品星级
   */
  public static String quality = "quality";

  /**
   * 评价内容
   */
  public static String content = "content";

  /**
   * 图片
   */
  public static String pic = "pic";

  /**
   * 市
   */
  public static String city = "city";

  /**
   * 汉字
   */
  public static String name = "name";

  /**
   * 字母
   */
  public static String ename = "ename";

  /**
   * 微信支付AppId
   */
  public static String weChatPayAppid = "YOUR_WECHAT_APP_ID";

  //当前接单状态
  public static String rider_status = "rider_status";
}
