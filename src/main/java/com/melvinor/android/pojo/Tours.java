/*
 * Holds one product record in private fields, each with a getter and a setter that only read or
 * assign it, plus two nested holders for dimensions and images. No method validates, converts or
 * derives anything, so any rule about ranges or formats must live in the code that fills or reads
 * an instance. Primitive fields start at 0 or false and reference fields start at null until a
 * setter runs.
 */
package com.melvinor.android.pojo;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so an object starts empty and is filled field
 * by field through the setters, and nothing requires any field to be set.
 */
public class Tours {

    /**
     * The rating is kept as text, not a number, so sorting or averaging needs parsing first, and a
     * blank or null value must be handled by the caller.
     */
    private String average_rating;
    private boolean backordered;
    private boolean backorders_allowed;
    private String button_text;
    private String catalog_visibility;
    /**
     * This timestamp and updated_at are plain strings that are never parsed, so their format is
     * whatever was supplied; convert them to a date type before comparing.
     */
    private String created_at;
    private String description;
    /**
     * Null until set, so callers reading sizes must null-check this before calling its getters.
     */
    private DimensionsBean dimensions;
    /**
     * This int and the other primitive fields cannot be null, so a missing value reads as 0 and
     * looks the same as a real 0.
     */
    private int download_expiry;
    private int download_limit;
    private String download_type;
    private boolean downloadable;
    private boolean featured;
    private String featured_src;
    private int id;
    private boolean in_stock;
    private boolean managing_stock;
    private int menu_order;
    private boolean on_sale;
    private int parent_id;
    private String permalink;
    /**
     * price, regular_price and price_html are separate strings that are never kept in step with
     * one another or with sale_price; setting one leaves the others unchanged.
     */
    private String price;
    private String price_html;
    private String product_url;
    private String purchase_note;
    private boolean purchaseable;
    private int rating_count;
    private String regular_price;
    private boolean reviews_allowed;
    /**
     * Declared as Object so it can hold whatever value arrives, such as a string, a number or
     * null; test the runtime type before casting, because a cast to String throws
     * ClassCastException when a number is stored.
     */
    private Object sale_price;
    private String shipping_class;
    /**
     * Another loosely typed Object field; check its runtime type before use, as with sale_price.
     */
    private Object shipping_class_id;
    private boolean shipping_required;
    private boolean shipping_taxable;
    private String short_description;
    private String sku;
    private boolean sold_individually;
    private String status;
    /**
     * The stock count is an Object that may hold a number, a string or null, and in_stock and
     * managing_stock are separate flags that are not derived from it.
     */
    private Object stock_quantity;
    private String tax_class;
    private String tax_status;
    private boolean taxable;
    private String title;
    private int total_sales;
    private String type;
    private String updated_at;
    private boolean virtual;
    private boolean visible;
    /**
     * Weight is an Object, unlike the String dimensions, so the same runtime type checks apply.
     */
    private Object weight;
    /**
     * A wildcard list accepts a list of any element type; reading yields plain Object elements,
     * and no element other than null can be added through this type.
     */
    private List<?> attributes;
    private List<String> categories;
    /**
     * cross_sell_ids and related_ids hold Integer elements, and a null element throws
     * NullPointerException when it is unboxed to int.
     */
    private List<Integer> cross_sell_ids;
    private List<?> downloads;
    private List<?> grouped_products;
    /**
     * Nothing here sorts the list by ImagesBean position; it keeps the order it was given in.
     */
    private List<ImagesBean> images;
    private List<?> parent;
    private List<Integer> related_ids;
    private List<?> tags;
    /**
     * Unlike cross_sell_ids, upsell_ids has a wildcard element type, so each element must be
     * checked or converted before it is used as a number.
     */
    private List<?> upsell_ids;
    private List<?> variations;

    /**
     * Getters return the stored reference itself, so changing a returned list also changes this
     * object; copy it if an independent list is needed.
     */
    public List<?> getAttributes() {
        return attributes;
    }

    public String getAverage_rating() {
        return average_rating;
    }

    public String getButton_text() {
        return button_text;
    }

    public String getCatalog_visibility() {
        return catalog_visibility;
    }

    public List<String> getCategories() {
        return categories;
    }

    public String getCreated_at() {
        return created_at;
    }

    public List<Integer> getCross_sell_ids() {
        return cross_sell_ids;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns null when setDimensions was never called or was given null.
     */
    public DimensionsBean getDimensions() {
        return dimensions;
    }

    public int getDownload_expiry() {
        return download_expiry;
    }

    public int getDownload_limit() {
        return download_limit;
    }

    public String getDownload_type() {
        return download_type;
    }

    public List<?> getDownloads() {
        return downloads;
    }

    public String getFeatured_src() {
        return featured_src;
    }

    public List<?> getGrouped_products() {
        return grouped_products;
    }

    /**
     * Returns 0 when no id was set, so an unset id and an id of 0 look the same.
     */
    public int getId() {
        return id;
    }

    /**
     * The returned list may be null; check it before iterating.
     */
    public List<ImagesBean> getImages() {
        return images;
    }

    public int getMenu_order() {
        return menu_order;
    }

    public List<?> getParent() {
        return parent;
    }

    public int getParent_id() {
        return parent_id;
    }

    public String getPermalink() {
        return permalink;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_html() {
        return price_html;
    }

    public String getProduct_url() {
        return product_url;
    }

    public String getPurchase_note() {
        return purchase_note;
    }

    public int getRating_count() {
        return rating_count;
    }

    public String getRegular_price() {
        return regular_price;
    }

    public List<Integer> getRelated_ids() {
        return related_ids;
    }

    /**
     * Returns the raw Object, so check its runtime type before casting.
     */
    public Object getSale_price() {
        return sale_price;
    }

    public String getShipping_class() {
        return shipping_class;
    }

    public Object getShipping_class_id() {
        return shipping_class_id;
    }

    public String getShort_description() {
        return short_description;
    }

    public String getSku() {
        return sku;
    }

    public String getStatus() {
        return status;
    }

    public Object getStock_quantity() {
        return stock_quantity;
    }

    public List<?> getTags() {
        return tags;
    }

    public String getTax_class() {
        return tax_class;
    }

    public String getTax_status() {
        return tax_status;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal_sales() {
        return total_sales;
    }

    public String getType() {
        return type;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public List<?> getUpsell_ids() {
        return upsell_ids;
    }

    public List<?> getVariations() {
        return variations;
    }

    public Object getWeight() {
        return weight;
    }

    /**
     * Boolean getters use the is prefix and return false for any flag that was never set.
     */
    public boolean isBackordered() {
        return backordered;
    }

    public boolean isBackorders_allowed() {
        return backorders_allowed;
    }

    public boolean isDownloadable() {
        return downloadable;
    }

    public boolean isFeatured() {
        return featured;
    }

    /**
     * Returns only the stored flag; it is not computed from stock_quantity or managing_stock.
     */
    public boolean isIn_stock() {
        return in_stock;
    }

    public boolean isManaging_stock() {
        return managing_stock;
    }

    /**
     * Returns only the stored flag; it is not checked against sale_price or price.
     */
    public boolean isOn_sale() {
        return on_sale;
    }

    public boolean isPurchaseable() {
        return purchaseable;
    }

    public boolean isReviews_allowed() {
        return reviews_allowed;
    }

    public boolean isShipping_required() {
        return shipping_required;
    }

    public boolean isShipping_taxable() {
        return shipping_taxable;
    }

    public boolean isSold_individually() {
        return sold_individually;
    }

    public boolean isTaxable() {
        return taxable;
    }

    public boolean isVirtual() {
        return virtual;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Setters assign the argument directly, with no copy and no validation, so null is accepted
     * and a list passed in stays shared with the caller.
     */
    public void setAttributes(List<?> attributes) {
        this.attributes = attributes;
    }

    public void setAverage_rating(String average_rating) {
        this.average_rating = average_rating;
    }

    public void setBackordered(boolean backordered) {
        this.backordered = backordered;
    }

    public void setBackorders_allowed(boolean backorders_allowed) {
        this.backorders_allowed = backorders_allowed;
    }

    public void setButton_text(String button_text) {
        this.button_text = button_text;
    }

    public void setCatalog_visibility(String catalog_visibility) {
        this.catalog_visibility = catalog_visibility;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCross_sell_ids(List<Integer> cross_sell_ids) {
        this.cross_sell_ids = cross_sell_ids;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDimensions(DimensionsBean dimensions) {
        this.dimensions = dimensions;
    }

    public void setDownload_expiry(int download_expiry) {
        this.download_expiry = download_expiry;
    }

    public void setDownload_limit(int download_limit) {
        this.download_limit = download_limit;
    }

    public void setDownload_type(String download_type) {
        this.download_type = download_type;
    }

    public void setDownloadable(boolean downloadable) {
        this.downloadable = downloadable;
    }

    public void setDownloads(List<?> downloads) {
        this.downloads = downloads;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public void setFeatured_src(String featured_src) {
        this.featured_src = featured_src;
    }

    public void setGrouped_products(List<?> grouped_products) {
        this.grouped_products = grouped_products;
    }

    /**
     * Any int is accepted, including 0 and negative values.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Stores the caller's list as it is, so later changes the caller makes to that list show up
     * through getImages.
     */
    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public void setIn_stock(boolean in_stock) {
        this.in_stock = in_stock;
    }

    public void setManaging_stock(boolean managing_stock) {
        this.managing_stock = managing_stock;
    }

    public void setMenu_order(int menu_order) {
        this.menu_order = menu_order;
    }

    public void setOn_sale(boolean on_sale) {
        this.on_sale = on_sale;
    }

    public void setParent(List<?> parent) {
        this.parent = parent;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    /**
     * Sets price alone; regular_price, sale_price and price_html keep their old values, so an
     * update must set each related field separately.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice_html(String price_html) {
        this.price_html = price_html;
    }

    public void setProduct_url(String product_url) {
        this.product_url = product_url;
    }

    public void setPurchase_note(String purchase_note) {
        this.purchase_note = purchase_note;
    }

    public void setPurchaseable(boolean purchaseable) {
        this.purchaseable = purchaseable;
    }

    public void setRating_count(int rating_count) {
        this.rating_count = rating_count;
    }

    public void setRegular_price(String regular_price) {
        this.regular_price = regular_price;
    }

    public void setRelated_ids(List<Integer> related_ids) {
        this.related_ids = related_ids;
    }

    public void setReviews_allowed(boolean reviews_allowed) {
        this.reviews_allowed = reviews_allowed;
    }

    /**
     * Accepts any object, including a type a reader may not expect, such as a Double where a
     * String was assumed.
     */
    public void setSale_price(Object sale_price) {
        this.sale_price = sale_price;
    }

    public void setShipping_class(String shipping_class) {
        this.shipping_class = shipping_class;
    }

    public void setShipping_class_id(Object shipping_class_id) {
        this.shipping_class_id = shipping_class_id;
    }

    public void setShipping_required(boolean shipping_required) {
        this.shipping_required = shipping_required;
    }

    public void setShipping_taxable(boolean shipping_taxable) {
        this.shipping_taxable = shipping_taxable;
    }

    public void setShort_description(String short_description) {
        this.short_description = short_description;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setSold_individually(boolean sold_individually) {
        this.sold_individually = sold_individually;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Changing the stock value does not update in_stock or managing_stock.
     */
    public void setStock_quantity(Object stock_quantity) {
        this.stock_quantity = stock_quantity;
    }

    public void setTags(List<?> tags) {
        this.tags = tags;
    }

    public void setTax_class(String tax_class) {
        this.tax_class = tax_class;
    }

    public void setTax_status(String tax_status) {
        this.tax_status = tax_status;
    }

    public void setTaxable(boolean taxable) {
        this.taxable = taxable;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_sales(int total_sales) {
        this.total_sales = total_sales;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUpsell_ids(List<?> upsell_ids) {
        this.upsell_ids = upsell_ids;
    }

    public void setVariations(List<?> variations) {
        this.variations = variations;
    }

    public void setVirtual(boolean virtual) {
        this.virtual = virtual;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Any Object is stored, and nothing links it to the unit held in dimensions.
     */
    public void setWeight(Object weight) {
        this.weight = weight;
    }

    /**
     * Holds length, width, height and their unit, all as strings; a caller combining them must
     * parse each number, apply the unit and allow for null in any of them.
     */
    public static class DimensionsBean {

        private String length;
        private String width;
        private String height;
        private String unit;

        /**
         * These getters return null for any measurement that was never set.
         */
        public String getHeight() {
            return height;
        }

        public String getLength() {
            return length;
        }

        public String getUnit() {
            return unit;
        }

        public String getWidth() {
            return width;
        }

        /**
         * Setters accept any string, so non-numeric text is stored without complaint.
         */
        public void setHeight(String height) {
            this.height = height;
        }

        public void setLength(String length) {
            this.length = length;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setWidth(String width) {
            this.width = width;
        }
    }

    /**
     * Holds one image's source, alt text, title, timestamps, id and position, using the same plain
     * getter and setter pattern as the outer class.
     */
    public static class ImagesBean {

        private String alt;
        private String created_at;
        private int id;
        /**
         * An int that defaults to 0, so an unset position cannot be told apart from a position of
         * 0.
         */
        private int position;
        private String src;
        private String title;
        private String updated_at;

        public String getAlt() {
            return alt;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getId() {
            return id;
        }

        public int getPosition() {
            return position;
        }

        /**
         * Returns the stored source string unchanged; no check is made that it is a usable
         * address.
         */
        public String getSrc() {
            return src;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setAlt(String alt) {
            this.alt = alt;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Any int is stored, and setting a position does not reorder the enclosing object's images
         * list.
         */
        public void setPosition(int position) {
            this.position = position;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }
    }
}
