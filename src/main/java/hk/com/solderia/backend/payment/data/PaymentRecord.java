package hk.com.solderia.backend.payment.data;

import android.text.TextUtils;

import java.util.Objects;

/**
 * A record the parent owes on: its fee and what is paid of it. Two records are equal when they
 * are the same record, so a selection survives a reload.
 */
public abstract class PaymentRecord {

    private double totalFee;
    private double paid;

    public double getTotalFee() {
        return totalFee;
    }

    public double getPaid() {
        return paid;
    }

    public abstract String getType();

    public abstract String getPrimaryKey();

    @Override
    public boolean equals(Object o) {
        return o instanceof PaymentRecord && TextUtils.equals(getType(), ((PaymentRecord) o).getType())
                && TextUtils.equals(getPrimaryKey(), ((PaymentRecord) o).getPrimaryKey());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getType(), getPrimaryKey());
    }
}
