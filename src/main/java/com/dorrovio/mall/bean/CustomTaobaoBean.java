/*
 * Holds one nested response record as plain mutable data: an outer envelope with a few strings and
 * a list, plus a CustomDataBean payload that groups item, seller, SKU, property, params, vertical,
 * resource and debug sections as static nested classes. No method computes anything; each getter
 * returns the stored reference and each setter overwrites it with no check or copy. The fields are
 * public too, so direct field access and the accessors read and write the same state. Every
 * reference starts null and every boolean false until assigned, so a reader walking down, as in
 * getData().getItem().getImages(), must null-check each level. Numeric-looking values are kept as
 * String, and parsing them is left to callers.
 */
package com.dorrovio.mall.bean;

import java.util.List;

/**
 * Outer envelope of the record. It follows JavaBeans conventions, with an implicit public
 * no-argument constructor and a get/set pair per field, so a reflection-based mapper or plain code
 * can fill it field by field in any order.
 */
public class CustomTaobaoBean {

    /**
     * Fields are public and also have accessors; a write through either path lands in the same
     * slot, and neither path validates, trims or rejects null.
     */
    public String api;
    public CustomDataBean data;
    /**
     * ret is kept as a List of strings that nothing in this class interprets; it may be null,
     * empty, or hold several entries, and order and duplicates are kept exactly as they were
     * added.
     */
    public List<String> ret;
    public String v;

    public String getApi() {
        return api;
    }

    /**
     * Returns null until setData or a direct field write supplies a payload, so any chain through
     * getData() needs a null check first, or it throws NullPointerException on the next call.
     */
    public CustomDataBean getData() {
        return data;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding to or clearing the returned
     * list changes what every later reader of this bean sees.
     */
    public List<String> getRet() {
        return ret;
    }

    public String getV() {
        return v;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public void setData(CustomDataBean data) {
        this.data = data;
    }

    /**
     * Stores the caller's list reference as is; if the caller keeps mutating that list afterwards,
     * the bean reflects those changes.
     */
    public void setRet(List<String> ret) {
        this.ret = ret;
    }

    public void setV(String v) {
        this.v = v;
    }

    /**
     * Payload root. Being a static nested class, it can be created without an outer instance, for
     * example new CustomTaobaoBean.CustomDataBean(), which lets a mapper build it on its own and
     * attach it with setData.
     */
    public static class CustomDataBean {

        /**
         * A List of name/value pairs rather than a map, so duplicate names are kept and lookup by
         * name needs a linear scan; when two entries share a name, picking one is left to the
         * caller.
         */
        public List<ApiStackBean> apiStack;
        public DebugBean debug;
        public ItemBean item;
        /**
         * mockData and propsCut are held as raw strings; nothing here parses or splits them, so
         * any structure inside them is the reader's concern.
         */
        public String mockData;
        public ParamsBean params;
        /**
         * props (a PropsBean) and props2 (a Props2Bean) are unrelated types; setting one has no
         * effect on the other.
         */
        public PropsBean props;
        public Props2Bean props2;
        public String propsCut;
        public RateBean rate;
        public ResourceBean resource;
        public SellerBean seller;
        /**
         * SKU section; its own props field is a List of PropsBeanX, a different type from the
         * PropsBean field above despite the shared field name.
         */
        public SkuBaseBean skuBase;
        public VerticalBean vertical;

        /**
         * Like every getter in this class, it hands back the live reference, or null when nothing
         * was set.
         */
        public List<ApiStackBean> getApiStack() {
            return apiStack;
        }

        public DebugBean getDebug() {
            return debug;
        }

        public ItemBean getItem() {
            return item;
        }

        public String getMockData() {
            return mockData;
        }

        public ParamsBean getParams() {
            return params;
        }

        public PropsBean getProps() {
            return props;
        }

        public Props2Bean getProps2() {
            return props2;
        }

        public String getPropsCut() {
            return propsCut;
        }

        public RateBean getRate() {
            return rate;
        }

        public ResourceBean getResource() {
            return resource;
        }

        public SellerBean getSeller() {
            return seller;
        }

        public SkuBaseBean getSkuBase() {
            return skuBase;
        }

        public VerticalBean getVertical() {
            return vertical;
        }

        /**
         * Keeps the passed list by reference with no defensive copy; passing null clears the
         * section.
         */
        public void setApiStack(List<ApiStackBean> apiStack) {
            this.apiStack = apiStack;
        }

        public void setDebug(DebugBean debug) {
            this.debug = debug;
        }

        public void setItem(ItemBean item) {
            this.item = item;
        }

        public void setMockData(String mockData) {
            this.mockData = mockData;
        }

        public void setParams(ParamsBean params) {
            this.params = params;
        }

        public void setProps(PropsBean props) {
            this.props = props;
        }

        public void setProps2(Props2Bean props2) {
            this.props2 = props2;
        }

        public void setPropsCut(String propsCut) {
            this.propsCut = propsCut;
        }

        public void setRate(RateBean rate) {
            this.rate = rate;
        }

        public void setResource(ResourceBean resource) {
            this.resource = resource;
        }

        public void setSeller(SellerBean seller) {
            this.seller = seller;
        }

        public void setSkuBase(SkuBaseBean skuBase) {
            this.skuBase = skuBase;
        }

        public void setVertical(VerticalBean vertical) {
            this.vertical = vertical;
        }

        /**
         * One apiStack entry: two independent strings, either of which may be null; no rule ties a
         * name to a particular value.
         */
        public static class ApiStackBean {

            public String name;
            public String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * Two plain strings with no derived state; both start null.
         */
        public static class DebugBean {

            public String app;
            public String host;

            public String getApp() {
                return app;
            }

            public String getHost() {
                return host;
            }

            public void setApp(String app) {
                this.app = app;
            }

            public void setHost(String host) {
                this.host = host;
            }
        }

        /**
         * Item section. Its identifiers, URLs and counts are all strings, its images and
         * countMultiple fields are lists, and openDecoration is the only primitive, so it is the
         * only field here that can never be null.
         */
        public static class ItemBean {

            public String brandValueId;
            public String cartUrl;
            /**
             * categoryId and rootCategoryId are separate strings with nothing linking them;
             * TrackParamsBean also carries a categoryId, and nothing keeps the copies equal.
             */
            public String categoryId;
            /**
             * commentCount and favcount are strings, so arithmetic needs parsing, e.g.
             * Integer.parseInt(item.getCommentCount()) throws NumberFormatException both when the
             * field is null and when the text is not a plain integer.
             */
            public String commentCount;
            public ExParamsBean exParams;
            public String favcount;
            public String h5moduleDescUrl;
            public String itemId;
            public ModuleDescParamsBean moduleDescParams;
            public String moduleDescUrl;
            /**
             * A primitive boolean defaults to false, so an item that was never given this value
             * reads the same as one set to false; the two cases cannot be told apart.
             */
            public boolean openDecoration;
            public String rootCategoryId;
            public String skuText;
            public String subtitle;
            public String taobaoDescUrl;
            public String taobaoPcDescUrl;
            public String title;
            public String tmallDescUrl;
            /**
             * The wildcard element type means readers get elements only as Object and cannot add
             * to the list through this reference, except null; the actual element type depends on
             * whoever filled it.
             */
            public List<?> countMultiple;
            /**
             * Image entries are plain strings kept in insertion order; the list may be null, and
             * an empty list means set but holding no images.
             */
            public List<String> images;

            public String getBrandValueId() {
                return brandValueId;
            }

            public String getCartUrl() {
                return cartUrl;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public String getCommentCount() {
                return commentCount;
            }

            public ExParamsBean getExParams() {
                return exParams;
            }

            public String getFavcount() {
                return favcount;
            }

            public String getH5moduleDescUrl() {
                return h5moduleDescUrl;
            }

            public String getItemId() {
                return itemId;
            }

            public ModuleDescParamsBean getModuleDescParams() {
                return moduleDescParams;
            }

            public String getModuleDescUrl() {
                return moduleDescUrl;
            }

            /**
             * Uses the is prefix, which JavaBeans allows only for boolean properties, so the
             * property name stays openDecoration for introspection.
             */
            public boolean isOpenDecoration() {
                return openDecoration;
            }

            public String getRootCategoryId() {
                return rootCategoryId;
            }

            public String getSkuText() {
                return skuText;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getTaobaoDescUrl() {
                return taobaoDescUrl;
            }

            public String getTaobaoPcDescUrl() {
                return taobaoPcDescUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getTmallDescUrl() {
                return tmallDescUrl;
            }

            /**
             * The returned List<?> is the stored instance; code needing typed elements must cast
             * each one and handle any mismatch itself.
             */
            public List<?> getCountMultiple() {
                return countMultiple;
            }

            /**
             * Returns the live images list, so sorting or filtering the result in place reorders
             * the item's own data.
             */
            public List<String> getImages() {
                return images;
            }

            public void setBrandValueId(String brandValueId) {
                this.brandValueId = brandValueId;
            }

            public void setCartUrl(String cartUrl) {
                this.cartUrl = cartUrl;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public void setCommentCount(String commentCount) {
                this.commentCount = commentCount;
            }

            public void setExParams(ExParamsBean exParams) {
                this.exParams = exParams;
            }

            public void setFavcount(String favcount) {
                this.favcount = favcount;
            }

            public void setH5moduleDescUrl(String h5moduleDescUrl) {
                this.h5moduleDescUrl = h5moduleDescUrl;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public void setModuleDescParams(ModuleDescParamsBean moduleDescParams) {
                this.moduleDescParams = moduleDescParams;
            }

            public void setModuleDescUrl(String moduleDescUrl) {
                this.moduleDescUrl = moduleDescUrl;
            }

            public void setOpenDecoration(boolean openDecoration) {
                this.openDecoration = openDecoration;
            }

            public void setRootCategoryId(String rootCategoryId) {
                this.rootCategoryId = rootCategoryId;
            }

            public void setSkuText(String skuText) {
                this.skuText = skuText;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public void setTaobaoDescUrl(String taobaoDescUrl) {
                this.taobaoDescUrl = taobaoDescUrl;
            }

            public void setTaobaoPcDescUrl(String taobaoPcDescUrl) {
                this.taobaoPcDescUrl = taobaoPcDescUrl;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTmallDescUrl(String tmallDescUrl) {
                this.tmallDescUrl = tmallDescUrl;
            }

            public void setCountMultiple(List<?> countMultiple) {
                this.countMultiple = countMultiple;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }

            public static class ExParamsBean {
            }

            /**
             * Two string fields with plain accessors; its id is separate from ItemBean.itemId, and
             * nothing checks that they agree.
             */
            public static class ModuleDescParamsBean {

                public String f;
                public String id;

                public String getF() {
                    return f;
                }

                public String getId() {
                    return id;
                }

                public void setF(String f) {
                    this.f = f;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }
        }

        public static class Props2Bean {
        }

        public static class RateBean {

            public static class RateListBean {
            }

            /**
             * Four string fields; count is text like the other counts in this model, so numeric
             * use means parsing and handling null.
             */
            public static class KeywordsBean {

                public String attribute;
                public String count;
                public String type;
                public String word;

                public String getAttribute() {
                    return attribute;
                }

                public String getCount() {
                    return count;
                }

                public String getType() {
                    return type;
                }

                public String getWord() {
                    return word;
                }

                public void setAttribute(String attribute) {
                    this.attribute = attribute;
                }

                public void setCount(String count) {
                    this.count = count;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setWord(String word) {
                    this.word = word;
                }
            }
        }

        /**
         * Holds a list of property groups; both the list and each group's inner list may be null,
         * so iterating needs two null checks.
         */
        public static class PropsBean {
            public List<GroupPropsBean> groupProps;

            public List<GroupPropsBean> getGroupProps() {
                return groupProps;
            }

            public void setGroupProps(List<GroupPropsBean> groupProps) {
                this.groupProps = groupProps;
            }

            /**
             * The single field uses a non-ASCII identifier, which Java allows; the source must be
             * compiled with an encoding that preserves those characters, for example javac
             * -encoding UTF-8, or the names will not match their accessors.
             */
            public static class GroupPropsBean {
                // Field name matches the JSON key of the basic info group
                public List<u57fau672cu4fe1u606fBean> 基本信息;

                /**
                 * JavaBeans introspection derives a property name by lowercasing the first
                 * character after get; a character with no lowercase form is unchanged, so the
                 * property name stays equal to the field name.
                 */
                public List<u57fau672cu4fe1u606fBean> get基本信息() {
                    return 基本信息;
                }

                public void set基本信息(List<u57fau672cu4fe1u606fBean> 基本信息) {
                    this.基本信息 = 基本信息;
                }

                /**
                 * Element type of the group list: eleven independent String fields, each with a
                 * non-ASCII identifier and each null until set; none is checked against another.
                 */
                public static class u57fau672cu4fe1u606fBean {

                    /**
                     * Every field here is a String, so any value that looks like a duration, size
                     * or flag needs its own parsing by the reader.
                     */
                    public String 产地;
                    public String 保质期;
                    public String 净含量;
                    public String 功效;
                    public String 化妆品保质期;
                    public String 品名;
                    public String 品牌;
                    public String 是否为特殊用途化妆品;
                    public String 规格类型;
                    public String 限期使用日期范围;
                    public String 颜色分类;

                    /**
                     * Accessor names repeat the field identifiers exactly after get or set;
                     * renaming a field without renaming its pair breaks introspection-based
                     * access.
                     */
                    public String get产地() {
                        return 产地;
                    }

                    public String get保质期() {
                        return 保质期;
                    }

                    public String get净含量() {
                        return 净含量;
                    }

                    public String get功效() {
                        return 功效;
                    }

                    public String get化妆品保质期() {
                        return 化妆品保质期;
                    }

                    public String get品名() {
                        return 品名;
                    }

                    public String get品牌() {
                        return 品牌;
                    }

                    public String get是否为特殊用途化妆品() {
                        return 是否为特殊用途化妆品;
                    }

                    public String get规格类型() {
                        return 规格类型;
                    }

                    public String get限期使用日期范围() {
                        return 限期使用日期范围;
                    }

                    public String get颜色分类() {
                        return 颜色分类;
                    }

                    public void set产地(String 产地) {
                        this.产地 = 产地;
                    }

                    public void set保质期(String 保质期) {
                        this.保质期 = 保质期;
                    }

                    public void set净含量(String 净含量) {
                        this.净含量 = 净含量;
                    }

                    public void set功效(String 功效) {
                        this.功效 = 功效;
                    }

                    public void set化妆品保质期(String 化妆品保质期) {
                        this.化妆品保质期 = 化妆品保质期;
                    }

                    public void set品名(String 品名) {
                        this.品名 = 品名;
                    }

                    public void set品牌(String 品牌) {
                        this.品牌 = 品牌;
                    }

                    public void set是否为特殊用途化妆品(String 是否为特殊用途化妆品) {
                        this.是否为特殊用途化妆品 = 是否为特殊用途化妆品;
                    }

                    public void set规格类型(String 规格类型) {
                        this.规格类型 = 规格类型;
                    }

                    public void set限期使用日期范围(String 限期使用日期范围) {
                        this.限期使用日期范围 = 限期使用日期范围;
                    }

                    public void set颜色分类(String 颜色分类) {
                        this.颜色分类 = 颜色分类;
                    }
                }
            }
        }

        /**
         * Wraps a single TrackParamsBean; trackParams is null until assigned, so
         * getParams().getTrackParams() can yield null at either step.
         */
        public static class ParamsBean {

            public TrackParamsBean trackParams;

            public TrackParamsBean getTrackParams() {
                return trackParams;
            }

            public void setTrackParams(TrackParamsBean trackParams) {
                this.trackParams = trackParams;
            }

            public static class TrackParamsBean {

                /**
                 * With two leading uppercase letters, JavaBeans introspection leaves getBC_type's
                 * property name as BC_type rather than lowercasing it, so field and property names
                 * match; renaming to something like Bc_type would change the derived property name
                 * to bc_type.
                 */
                public String BC_type;
                public String brandId;
                /**
                 * An independent copy of a category id string; it is not read from or synced with
                 * ItemBean.categoryId.
                 */
                public String categoryId;

                public String getBC_type() {
                    return BC_type;
                }

                public String getBrandId() {
                    return brandId;
                }

                public String getCategoryId() {
                    return categoryId;
                }

                public void setBC_type(String BC_type) {
                    this.BC_type = BC_type;
                }

                public void setBrandId(String brandId) {
                    this.brandId = brandId;
                }

                public void setCategoryId(String categoryId) {
                    this.categoryId = categoryId;
                }
            }
        }

        /**
         * Wraps a single AskAllBeanX; note that a different class, AskAllBean under ResourceBean,
         * has other fields, so the two are not interchangeable.
         */
        public static class VerticalBean {

            public AskAllBeanX askAll;

            public AskAllBeanX getAskAll() {
                return askAll;
            }

            public void setAskAll(AskAllBeanX askAll) {
                this.askAll = askAll;
            }

            /**
             * Six strings plus two lists of different element types; questNum and showNum are
             * text, so comparing them as numbers requires parsing first.
             */
            public static class AskAllBeanX {

                public String askIcon;
                public String askText;
                public String linkUrl;
                public String questNum;
                public String showNum;
                public String title;
                /**
                 * Model4XListBean has every field of ModelListBean plus askIcon and askTextColor,
                 * but neither class extends the other, so moving entries between the two lists
                 * needs a field-by-field copy.
                 */
                public List<Model4XListBean> model4XList;
                public List<ModelListBean> modelList;

                public String getAskIcon() {
                    return askIcon;
                }

                public String getAskText() {
                    return askText;
                }

                public String getLinkUrl() {
                    return linkUrl;
                }

                public String getQuestNum() {
                    return questNum;
                }

                public String getShowNum() {
                    return showNum;
                }

                public String getTitle() {
                    return title;
                }

                /**
                 * Returns the stored list, or null if none was set; an empty list and a missing
                 * list are distinct states.
                 */
                public List<Model4XListBean> getModel4XList() {
                    return model4XList;
                }

                public List<ModelListBean> getModelList() {
                    return modelList;
                }

                public void setAskIcon(String askIcon) {
                    this.askIcon = askIcon;
                }

                public void setAskText(String askText) {
                    this.askText = askText;
                }

                public void setLinkUrl(String linkUrl) {
                    this.linkUrl = linkUrl;
                }

                public void setQuestNum(String questNum) {
                    this.questNum = questNum;
                }

                public void setShowNum(String showNum) {
                    this.showNum = showNum;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setModel4XList(List<Model4XListBean> model4XList) {
                    this.model4XList = model4XList;
                }

                public void setModelList(List<ModelListBean> modelList) {
                    this.modelList = modelList;
                }

                /**
                 * Four independent strings; askTextColor is kept as text, and nothing here checks
                 * its format.
                 */
                public static class Model4XListBean {

                    public String answerCountText;
                    public String askIcon;
                    public String askText;
                    public String askTextColor;

                    public String getAnswerCountText() {
                        return answerCountText;
                    }

                    public String getAskIcon() {
                        return askIcon;
                    }

                    public String getAskText() {
                        return askText;
                    }

                    public String getAskTextColor() {
                        return askTextColor;
                    }

                    public void setAnswerCountText(String answerCountText) {
                        this.answerCountText = answerCountText;
                    }

                    public void setAskIcon(String askIcon) {
                        this.askIcon = askIcon;
                    }

                    public void setAskText(String askText) {
                        this.askText = askText;
                    }

                    public void setAskTextColor(String askTextColor) {
                        this.askTextColor = askTextColor;
                    }
                }

                /**
                 * Holds only answerCountText and askText, a subset of Model4XListBean's fields.
                 */
                public static class ModelListBean {

                    public String answerCountText;
                    public String askText;

                    public String getAnswerCountText() {
                        return answerCountText;
                    }

                    public String getAskText() {
                        return askText;
                    }

                    public void setAnswerCountText(String answerCountText) {
                        this.answerCountText = answerCountText;
                    }

                    public void setAskText(String askText) {
                        this.askText = askText;
                    }
                }
            }
        }

        /**
         * SKU section: props lists the property dimensions and skus lists the SKU entries; nothing
         * in this class relates one list to the other or checks their sizes.
         */
        public static class SkuBaseBean {

            /**
             * Element type is PropsBeanX, distinct from CustomDataBean.PropsBean, so code
             * iterating this list must use the X-suffixed type.
             */
            public List<PropsBeanX> props;
            public List<SkusBean> skus;

            public List<PropsBeanX> getProps() {
                return props;
            }

            public List<SkusBean> getSkus() {
                return skus;
            }

            public void setProps(List<PropsBeanX> props) {
                this.props = props;
            }

            public void setSkus(List<SkusBean> skus) {
                this.skus = skus;
            }

            /**
             * A property dimension: name and pid strings plus a list of ValuesBean options, kept
             * in insertion order with duplicates allowed.
             */
            public static class PropsBeanX {

                public String name;
                public String pid;
                public List<ValuesBean> values;

                public String getName() {
                    return name;
                }

                public String getPid() {
                    return pid;
                }

                public List<ValuesBean> getValues() {
                    return values;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPid(String pid) {
                    this.pid = pid;
                }

                public void setValues(List<ValuesBean> values) {
                    this.values = values;
                }

                /**
                 * One option: image, name and vid as strings, each possibly null; an option
                 * without an image simply leaves image unset.
                 */
                public static class ValuesBean {

                    public String image;
                    public String name;
                    public String vid;

                    public String getImage() {
                        return image;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getVid() {
                        return vid;
                    }

                    public void setImage(String image) {
                        this.image = image;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setVid(String vid) {
                        this.vid = vid;
                    }
                }
            }

            /**
             * One SKU entry holding propPath and skuId as raw strings; any matching from selected
             * values to an entry is left to callers, since propPath is never parsed here.
             */
            public static class SkusBean {

                public String propPath;
                public String skuId;

                public String getPropPath() {
                    return propPath;
                }

                public String getSkuId() {
                    return skuId;
                }

                public void setPropPath(String propPath) {
                    this.propPath = propPath;
                }

                public void setSkuId(String skuId) {
                    this.skuId = skuId;
                }
            }
        }

        /**
         * Seller section, made of strings apart from the evaluates list and one boolean flag.
         */
        public static class SellerBean {

            /**
             * allItemCount and fans are text, so totals or comparisons need parsing and handling
             * of null or non-integer content.
             */
            public String allItemCount;
            public String brandIcon;
            public String brandIconRatio;
            public String creditLevel;
            public String creditLevelIcon;
            public String fans;
            public String fbt2User;
            /**
             * goodRatePercentage is a String; converting it, e.g. with Double.parseDouble, throws
             * on null and on text that is not a plain decimal, such as text carrying a percent
             * sign.
             */
            public String goodRatePercentage;
            public String sellerNick;
            public String sellerType;
            public String shopCard;
            public String shopIcon;
            public String shopId;
            public String shopName;
            public String shopType;
            public String shopUrl;
            public String simpleShopDOStatus;
            public String starts;
            public String taoShopUrl;
            public String userId;
            /**
             * Evaluation entries in insertion order; the list may be null or empty, and nothing
             * enforces one entry per type.
             */
            public List<EvaluatesBean> evaluates;
            /**
             * Primitive boolean, false by default, so an unset value and an explicit false look
             * identical; its accessor uses the is prefix.
             */
            public boolean showShopLinkIcon;

            public String getAllItemCount() {
                return allItemCount;
            }

            public String getBrandIcon() {
                return brandIcon;
            }

            public String getBrandIconRatio() {
                return brandIconRatio;
            }

            public String getCreditLevel() {
                return creditLevel;
            }

            public String getCreditLevelIcon() {
                return creditLevelIcon;
            }

            public String getFans() {
                return fans;
            }

            public String getFbt2User() {
                return fbt2User;
            }

            public String getGoodRatePercentage() {
                return goodRatePercentage;
            }

            public String getSellerNick() {
                return sellerNick;
            }

            public String getSellerType() {
                return sellerType;
            }

            public String getShopCard() {
                return shopCard;
            }

            public String getShopIcon() {
                return shopIcon;
            }

            public String getShopId() {
                return shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public String getShopType() {
                return shopType;
            }

            public String getShopUrl() {
                return shopUrl;
            }

            public String getSimpleShopDOStatus() {
                return simpleShopDOStatus;
            }

            public String getStarts() {
                return starts;
            }

            public String getTaoShopUrl() {
                return taoShopUrl;
            }

            public String getUserId() {
                return userId;
            }

            /**
             * Returns the live list, so changes to the result alter the seller's stored
             * evaluations.
             */
            public List<EvaluatesBean> getEvaluates() {
                return evaluates;
            }

            public boolean isShowShopLinkIcon() {
                return showShopLinkIcon;
            }

            public void setAllItemCount(String allItemCount) {
                this.allItemCount = allItemCount;
            }

            public void setBrandIcon(String brandIcon) {
                this.brandIcon = brandIcon;
            }

            public void setBrandIconRatio(String brandIconRatio) {
                this.brandIconRatio = brandIconRatio;
            }

            public void setCreditLevel(String creditLevel) {
                this.creditLevel = creditLevel;
            }

            public void setCreditLevelIcon(String creditLevelIcon) {
                this.creditLevelIcon = creditLevelIcon;
            }

            public void setFans(String fans) {
                this.fans = fans;
            }

            public void setFbt2User(String fbt2User) {
                this.fbt2User = fbt2User;
            }

            public void setGoodRatePercentage(String goodRatePercentage) {
                this.goodRatePercentage = goodRatePercentage;
            }

            public void setSellerNick(String sellerNick) {
                this.sellerNick = sellerNick;
            }

            public void setSellerType(String sellerType) {
                this.sellerType = sellerType;
            }

            public void setShopCard(String shopCard) {
                this.shopCard = shopCard;
            }

            public void setShopIcon(String shopIcon) {
                this.shopIcon = shopIcon;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public void setShopType(String shopType) {
                this.shopType = shopType;
            }

            public void setShopUrl(String shopUrl) {
                this.shopUrl = shopUrl;
            }

            public void setSimpleShopDOStatus(String simpleShopDOStatus) {
                this.simpleShopDOStatus = simpleShopDOStatus;
            }

            public void setStarts(String starts) {
                this.starts = starts;
            }

            public void setTaoShopUrl(String taoShopUrl) {
                this.taoShopUrl = taoShopUrl;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setEvaluates(List<EvaluatesBean> evaluates) {
                this.evaluates = evaluates;
            }

            public void setShowShopLinkIcon(boolean showShopLinkIcon) {
                this.showShopLinkIcon = showShopLinkIcon;
            }

            /**
             * Nine string fields; the two color pairs are independent strings, and nothing picks
             * one pair over the other.
             */
            public static class EvaluatesBean {

                public String level;
                public String levelBackgroundColor;
                public String levelText;
                public String levelTextColor;
                /**
                 * score is a String; numeric comparisons need parsing, and a null score throws
                 * during parsing.
                 */
                public String score;
                public String title;
                public String tmallLevelBackgroundColor;
                public String tmallLevelTextColor;
                public String type;

                public String getLevel() {
                    return level;
                }

                public String getLevelBackgroundColor() {
                    return levelBackgroundColor;
                }

                public String getLevelText() {
                    return levelText;
                }

                public String getLevelTextColor() {
                    return levelTextColor;
                }

                public String getScore() {
                    return score;
                }

                public String getTitle() {
                    return title;
                }

                public String getTmallLevelBackgroundColor() {
                    return tmallLevelBackgroundColor;
                }

                public String getTmallLevelTextColor() {
                    return tmallLevelTextColor;
                }

                public String getType() {
                    return type;
                }

                public void setLevel(String level) {
                    this.level = level;
                }

                public void setLevelBackgroundColor(String levelBackgroundColor) {
                    this.levelBackgroundColor = levelBackgroundColor;
                }

                public void setLevelText(String levelText) {
                    this.levelText = levelText;
                }

                public void setLevelTextColor(String levelTextColor) {
                    this.levelTextColor = levelTextColor;
                }

                public void setScore(String score) {
                    this.score = score;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setTmallLevelBackgroundColor(String tmallLevelBackgroundColor) {
                    this.tmallLevelBackgroundColor = tmallLevelBackgroundColor;
                }

                public void setTmallLevelTextColor(String tmallLevelTextColor) {
                    this.tmallLevelTextColor = tmallLevelTextColor;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
        }

        /**
         * Three levels deep: resource, then entrances, then askAll. Each level may be null, so a
         * read like getResource().getEntrances().getAskAll().getLink() needs a check at every
         * step.
         */
        public static class ResourceBean {
            public EntrancesBean entrances;

            public EntrancesBean getEntrances() {
                return entrances;
            }

            public void setEntrances(EntrancesBean entrances) {
                this.entrances = entrances;
            }

            public static class EntrancesBean {

                public AskAllBean askAll;

                public AskAllBean getAskAll() {
                    return askAll;
                }

                public void setAskAll(AskAllBean askAll) {
                    this.askAll = askAll;
                }

                /**
                 * Three strings, icon, link and text, each null until set; link is stored as
                 * given, without being checked as a URL.
                 */
                public static class AskAllBean {

                    public String icon;
                    public String link;
                    public String text;

                    public String getIcon() {
                        return icon;
                    }

                    public String getLink() {
                        return link;
                    }

                    public String getText() {
                        return text;
                    }

                    public void setIcon(String icon) {
                        this.icon = icon;
                    }

                    public void setLink(String link) {
                        this.link = link;
                    }

                    public void setText(String text) {
                        this.text = text;
                    }
                }
            }
        }
    }
}
