#!/usr/bin/env python3
"""Build step: unpacks the AARs that Maven copied to target/aar, puts their classes on the
compile and test class paths, makes their resources readable by Debian's aapt (API 29),
runs aapt once over the app's and the libraries' resources (R classes and the resource
package), and writes Robolectric's test_config.properties."""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
TEST_AARS = ('androidx.test.',)


def framework_names():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x\w+ android:(\w+/\w+): flags=0x4', out))


def filter_values(text, public, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:\w+")', r'<attr \1', text)
    text = re.sub(r'(<attr name="android:\w+")\s+format="[^"]*"', r'\1', text)

    local = set()

    def styleable_attr(m):
        name = m.group(1)
        if 'attr/' + name in public:
            return m.group(0)
        local.add(name)
        return '<attr name="android_%s"/>' % name
    text = re.sub(r'<attr name="android:(\w+)"\s*/>', styleable_attr, text)
    defined = ''.join('<attr name="android_%s" format="float|integer|dimension|reference"/>' % n for n in sorted(local))
    text = text.replace('</resources>', defined + '</resources>')

    def style_item(m):
        return m.group(0) if 'attr/' + m.group(1) in public else ''
    text = re.sub(r'<item name="android:(\w+)"[^>]*>[^<]*</item>', style_item, text)
    return text


def filter_xml(text, public):
    def attribute(m):
        return m.group(0) if 'attr/' + m.group(1) in public else ''
    text = re.sub(r'\s+android:(\w+)="[^"]*"', attribute, text)
    return re.sub(r'"@id/', '"@+id/', text)


def filter_res(src, dst, public):
    macros = {}
    for f in glob.glob(os.path.join(src, 'values*', '*.xml')):
        for k, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[k] = v.strip()
    for d in sorted(os.listdir(src)):
        m = re.search(r'-v(\d+)(-|$)', d)
        if m and int(m.group(1)) >= 30:
            continue
        for f in os.listdir(os.path.join(src, d)):
            s, t = os.path.join(src, d, f), os.path.join(dst, d, f)
            os.makedirs(os.path.dirname(t), exist_ok=True)
            if f.endswith('.xml'):
                text = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], open(s, encoding='utf-8').read())
                text = filter_values(text, public, macros) if d.startswith('values') else filter_xml(text, public)
                open(t, 'w', encoding='utf-8').write(text)
            else:
                shutil.copy(s, t)


def main():
    public = framework_names()
    unpacked, filtered = os.path.join(T, 'aar-unpacked'), os.path.join(T, 'aar-res')
    for d in (unpacked, filtered):
        shutil.rmtree(d, ignore_errors=True)
    res_dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(T, 'aar', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(unpacked, name)
        zipfile.ZipFile(aar).extractall(out)
        classes = os.path.join(T, 'test-classes' if name.startswith(TEST_AARS) else 'classes')
        for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF/')])
        res = os.path.join(out, 'res')
        if os.path.isdir(res) and any(os.scandir(res)):
            filter_res(res, os.path.join(filtered, name), public)
            res_dirs.append(os.path.join(filtered, name))
        manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    r_dir = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    extra = ['hk.com.solderia.backend', 'hk.com.solderia.ischool.ui'] + sorted(set(packages))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'),
           '-S', os.path.join(ROOT, 'src/main/res')]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '--extra-packages', ':'.join(extra),
            '-J', r_dir, '-F', os.path.join(T, 'resources.ap_')]
    if subprocess.run(cmd).returncode:
        sys.exit('aapt failed')
    config = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'resources.ap_'))
        f.write('android_custom_package=hk.com.solderia.iparent\n')


if __name__ == '__main__':
    main()
