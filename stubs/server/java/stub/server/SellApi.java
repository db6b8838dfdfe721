/*
 * Part of the backend stand-in (see StubServer): a seller publishing a second-hand product —
 * uploading its photos and creating or editing the product.
 */
package stub.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class SellApi {
    static void register(StubServer s) {
        Store st = s.store;
        // Keeps every file part and answers their URLs in the order sent.
        s.route("/api/anon/upload/multi", req -> {
            req.user();
            List<String> urls = new ArrayList<>();
            for (Req.Part part : req.files.values()) {
                urls.add(s.keepFile(part.fileName, part.data));
            }
            if (urls.isEmpty()) {
                throw new StubServer.Fail("500", "请选择图片");
            }
            Map<String, Object> m = StubServer.ok(urls);
            m.put("msg", "上传成功");
            return m;
        });
        // Creates a product of the caller, or with productId changes one the caller owns.
        s.route("/api/secondShop/publish", req -> {
            Store.User u = req.user();
            String type = req.need("type", "请选择分类");
            String title = req.need("title", "请输入产品标题");
            String desc = req.need("desc", "请输入产品描述");
            String pictures = req.need("pictures", "请至少添加1张图片");
            double price = Double.parseDouble(req.need("price", "请选择价格"));
            boolean gt = "1".equals(req.param("enableGt"));
            double gtPrice = gt ? Double.parseDouble(req.need("gtPrice", "请输入GT价格")) : 0;
            String productId = req.param("productId");
            synchronized (st) {
                Store.Product p;
                if (productId != null) {
                    p = st.products.get(productId);
                    if (p == null || !u.userId.equals(p.sellerId)) {
                        throw new StubServer.Fail("500", "商品不存在");
                    }
                } else {
                    p = new Store.Product();
                    p.productId = st.nextId();
                    p.sellerId = u.userId;
                    st.products.put(p.productId, p);
                }
                p.typeCode = type;
                p.typeName = XianZhiApi.TYPE_NAMES.get(type);
                p.title = title;
                p.description = desc;
                p.pictures = new ArrayList<>(Arrays.asList(pictures.split(",")));
                p.price = price;
                p.useGt = gt ? "1" : "0";
                p.gtPrice = gtPrice;
                if (req.param("city") != null) {
                    p.city = req.param("city");
                }
                if (req.param("coord") != null) {
                    p.extra.put("coord", req.param("coord"));
                }
            }
            return StubServer.message("200", productId != null ? "修改成功" : "发布成功");
        });
    }
}
