// Stand-in for the maker's framework (io.wellazo.rpc), which no registry serves.
package io.wellazo.rpc.client.router.lookup;

/**
 * 固定地址的服务查找
 */
public class FixedLookup {

    private final String address;

    public FixedLookup(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
