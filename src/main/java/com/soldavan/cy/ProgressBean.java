package com.soldavan.cy;

/**
 * One recorded segment of ProgressView: the pause mark drawn from startX to endX, and in bean the
 * start of the segment's own span, where the progress returns when the segment is deleted.
 */
public class ProgressBean {
    private float startX;
    private float endX;
    private Bean bean;

    public ProgressBean(float startX, float endX, Bean bean) {
        this.startX = startX;
        this.endX = endX;
        this.bean = bean;
    }

    public float getStartX() {
        return startX;
    }

    public float getEndX() {
        return endX;
    }

    public Bean getBean() {
        return bean;
    }

    public static class Bean {
        private float startX;

        public Bean(float startX, float endX) {
            this.startX = startX;
        }

        public float getStartX() {
            return startX;
        }
    }
}
