/*
 * Carries the chosen goods from the screen that starts a purchase to the confirm screen. Each
 * ListEntity is filled through copyGoods or copyCarts. Both funnel into one private copy, so a
 * line built from a goods detail and one built from a cart line hold the same seven fields. The
 * list is set on the model before it is passed on.
 */
package com.evvolin.aromame.ui.confirm.entity;

import com.evvolin.aromame.ui.goods.entity.GoodsEntity;
import com.evvolin.aromame.ui.stock.entity.StockEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The goods to confirm, built by the goods screen (buy now) or the cart (settle), and handed to
 * the confirm screen as a Serializable extra. Not a server reply.
 */
public class ConfirmModel implements Serializable {

    /**
     * Null until setList is called. The list object passed in must itself be Serializable
     * (ArrayList is), or serializing the model fails.
     */
    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    /**
     * One order line. specifications is shown where the cart shows the brief introduction.
     */
    public static class ListEntity implements Serializable {

        private String goodsId;
        private String coverImg;
        private String name;
        private String specifications;
        /**
         * Both prices are doubles here, copied as they are from either source.
         */
        private double concessionalPrice;
        private double price;
        private int buyNum;

        /**
         * buyNum comes from the caller, not from goods, and the goods' stockNum is not read. The
         * brief introduction is stored as specifications.
         */
        public void copyGoods(GoodsEntity.DataEntity goods, int buyNum) {
            copy(goods.getGoodsId(), goods.getCoverImg(), goods.getName(), goods.getBriefIntroduction(),
                    goods.getConcessionalPrice(), goods.getPrice(), buyNum);
        }

        /**
         * Uses the same mapping as copyGoods, but from a cart line. The quantity again comes from
         * the argument, not from the cart line.
         */
        public void copyCarts(StockEntity.DataEntity.ListEntity cart, int buyNum) {
            copy(cart.getGoodsId(), cart.getCoverImg(), cart.getName(), cart.getBriefIntroduction(),
                    cart.getConcessionalPrice(), cart.getPrice(), buyNum);
        }

        /**
         * Every field is set here, so both sources stay in step. A new field has to be added here
         * and passed by both callers.
         */
        private void copy(String goodsId, String coverImg, String name, String specifications,
                          double concessionalPrice, double price, int buyNum) {
            this.goodsId = goodsId;
            this.coverImg = coverImg;
            this.name = name;
            this.specifications = specifications;
            this.concessionalPrice = concessionalPrice;
            this.price = price;
            this.buyNum = buyNum;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getName() {
            return name;
        }

        public String getSpecifications() {
            return specifications;
        }

        public double getConcessionalPrice() {
            return concessionalPrice;
        }

        public double getPrice() {
            return price;
        }

        public int getBuyNum() {
            return buyNum;
        }
    }
}
