/*
 * Describes one group with its key, name, description, center key and two notification strings.
 * Its identity is the pair of group key and center key alone. equals and hashCode agree on that
 * pair, so hash-based collections treat two records with the same keys as one entry even when
 * their names or notifications differ.
 */
package hk.com.solderia.backend.data.istaff;

import java.util.Objects;

public class GroupRecord
{

    private String groupkey;
    private String groupname;
    private String description;
    private String centerkey;

    private String makeuparrangementnotification;
    private String autorenewalfailurenotification;

    public String getGroupname()
    {
        return groupname;
    }

    public void setGroupname(String groupname)
    {
        this.groupname = groupname;
    }

    public String getGroupkey()
    {
        return groupkey;
    }

    public void setGroupkey(String groupkey)
    {
        this.groupkey = groupkey;
    }

    public String getCenterkey()
    {
        return centerkey;
    }

    public void setCenterkey(String centerkey)
    {
        this.centerkey = centerkey;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getMakeuparrangementnotification()
    {
        return makeuparrangementnotification;
    }

    public void setMakeuparrangementnotification(String makeuparrangementnotification)
    {
        this.makeuparrangementnotification = makeuparrangementnotification;
    }

    public String getAutorenewalfailurenotification()
    {
        return autorenewalfailurenotification;
    }

    public void setAutorenewalfailurenotification(String autorenewalfailurenotification)
    {
        this.autorenewalfailurenotification = autorenewalfailurenotification;
    }

    // <editor-fold defaultstate="collapsed" desc="Override Function">
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // Because getClass is compared, an instance of a subclass never equals a plain
        // GroupRecord.
        if (o == null || getClass() != o.getClass()) return false;
        GroupRecord that = (GroupRecord) o;
        // Both keys on this instance must be non-null, since equals is called on them directly and
        // a null throws NullPointerException. Null keys on the other record simply compare
        // unequal. For example, (g1, c1) named A equals (g1, c1) named B.
        return groupkey.equals(that.groupkey) &&
                centerkey.equals(that.centerkey);
    }

    @Override
    public int hashCode()
    {
        // Objects.hash accepts null keys, so hashCode never throws even when the keys are unset.
        return Objects.hash(groupkey, centerkey);
    }
    // </editor-fold>
}
