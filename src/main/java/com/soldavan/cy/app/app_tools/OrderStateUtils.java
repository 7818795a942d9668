/*
 * Maps an order status code and the viewer's role to the titles of the action buttons shown for
 * that order, wrapped in an OrderButtonState. The constructor fixes the role and review flags
 * once, and getButtons switches on the integer tag, picking one of two title arrays by role in
 * most cases and also by review flag for codes 15 and 18. Each result carries the stored role
 * flag, so callers can read the titles and the role from a single object. Codes with no case fall
 * through to a placeholder pair of titles.
 */
package com.soldavan.cy.app.app_tools;

import java.util.Arrays;

/**
 * 订单状态按钮动态创建
 */

public class OrderStateUtils {

    /**
     * Holds the negation of the constructor argument, so every role check below runs on the
     * flipped value.
     */
    private boolean isServer;
    private boolean isAppraise;

    /**
     * @param isServer   存储时取反
     * @param isAppraise true代表未评价,false代表已评
     */
    public OrderStateUtils(boolean isServer, boolean isAppraise) {
        // A caller passing true gets false here, so the else branches are chosen. For example, new
        // OrderStateUtils(true, x).getButtons(8) yields the two-button array {"取消订单", "付全款"}.
        this.isServer = !isServer;
        this.isAppraise = isAppraise;
    }

    /**
     * Returns a new array on each call, so callers may keep or change it. Unknown tags such as 1
     * or 4 reach the fallback after the switch instead of returning null.
     */
    public OrderButtonState getButtons(int tag) {
        String delete = "删除订单";
        switch (tag) {
            case 0: {
                String[] titles = {"取消订单", "付诚意金"};
                return new OrderButtonState(titles, isServer);
            }
            case 2: {
                String cancelTitle;
                String sureTitle;
                if (this.isServer) {
                    cancelTitle = "取消赴约";
                    sureTitle = "同意赴约";
                } else {
                    cancelTitle = "取消订单";
                    sureTitle = "付全款";
                }
                String[] titles = {cancelTitle, sureTitle};
                return new OrderButtonState(titles, isServer);
            }
            case 3: {
                String[] titles = {"取消订单", "选择约会对象"};
                return new OrderButtonState(titles, isServer);
            }
            // When the stored flag is true, the result holds two titles; when false, it holds one
            // title. Callers must not assume a fixed length.
            case 5: {
                String[] titles;
                if (isServer) {
                    titles = new String[]{"取消赴约", "同意赴约"};
                } else {
                    titles = new String[]{"取消订单"};
                }
                return new OrderButtonState(titles, isServer);
            }
            case 8: {
                String[] titles;
                if (isServer) {
                    titles = new String[]{"取消订单"};
                } else {
                    titles = new String[]{"取消订单", "付全款"};
                }
                return new OrderButtonState(titles, isServer);
            }
            case 10: {
                String[] titles;
                if (isServer) {
                    titles = new String[]{"取消订单", "约会完成"};
                } else {
                    titles = new String[]{"取消订单"};
                }
                return new OrderButtonState(titles, isServer);
            }
            // Codes 15 and 18 share one branch that switches on both the review flag and the role.
            // For example, new OrderStateUtils(false, true).getButtons(15) stores isServer true
            // and returns {"评价"}.
            case 15:
            case 18:
                // This declaration is not inside braces, so its scope runs to the end of the
                // switch. The later cases 20, 200 and 210 assign this same variable instead of
                // declaring their own.
                String[] titles;
                /* 未评价:
                * 1.对于顾客：1.申请退款2.评价
                * 2.对于服务商：1.评价
                * 已评价:
                * 1.对于顾客：1.申请退款2.等待对方评价
                * 2.对于服务商：1.等待对方评价*/
                if (this.isAppraise) {
                    if (this.isServer) {
                        titles = new String[]{"评价"};
                    } else {
                        titles = new String[]{"申请退款", "评价"};
                    }
                    return new OrderButtonState(titles, isServer);
                } else {
                    if (this.isServer) {
                        titles = new String[]{"等待对方评价"};
                    } else {
                        titles = new String[]{"申请退款", "等待对方评价"};
                    }
                    return new OrderButtonState(titles, isServer);
                }
            // Like 205 and 240, this offers delete to both roles, but here refund comes first and
            // delete second.
            case 20: {
                if (isServer) {
                    titles = new String[]{delete};
                } else {
                    titles = new String[]{"申请退款", delete};
                }
                return new OrderButtonState(titles, isServer);
            }
            case 200:
            case 210: {
                // Codes 200 and 210 always produce a single title, chosen by role through the
                // conditional operator.
                titles = new String[]{isServer ? "对方已发起退款申请" : "退款审核中"};
                return new OrderButtonState(titles, isServer);
            }
            case 205: {
                String[] buttons;
                if (this.isServer) {
                    buttons = new String[]{delete};
                } else {
                    buttons = new String[]{delete, "申请退款"};
                }
                return new OrderButtonState(buttons, isServer);
            }
            case 230: {
                String[] buttons2;
                if (this.isServer) {
                    buttons2 = new String[]{delete};
                } else {
                    buttons2 = new String[]{delete, "退款成功"};
                }
                return new OrderButtonState(buttons2, isServer);
            }
            case 240: {
                String[] buttons;
                if (this.isServer) {
                    buttons = new String[]{delete};
                } else {
                    buttons = new String[]{delete, "申请退款"};
                }
                return new OrderButtonState(buttons, isServer);
            }
            // Codes 100 through 110 ignore both flags and offer only delete.
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            case 108:
            case 109:
            case 110: {
                String[] titles2 = {"删除订单"};
                return new OrderButtonState(titles2, isServer);
            }
        }
        // Reached only when no case returned, which marks the tag as unhandled for the caller.
        String[] titles2 = {"Bug", "Bug"};
        return new OrderButtonState(titles2, isServer);
    }

    /**
     * Holds the result of one getButtons call. Both fields stay mutable through setters after
     * construction.
     */
    public static class OrderButtonState {
        private String[] titles;

        /**
         * The titles array is stored as given, so the instance shares it with the caller.
         */
        OrderButtonState(String[] titles, boolean isSeever) {
            this.titles = titles;
            this.isSeever = isSeever;
        }

        @Override
        public String toString() {
            return "OrderButtonState{" +
                    "titles=" + Arrays.toString(titles) +
                    ", isSeever=" + isSeever +
                    '}';
        }

        public String[] getTitles() {
            return titles;
        }

        public void setTitles(String[] titles) {
            this.titles = titles;
        }

        public boolean isSeever() {
            return isSeever;
        }

        public void setSeever(boolean seever) {
            isSeever = seever;
        }

        private boolean isSeever;
    }
}
