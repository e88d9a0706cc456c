#!/usr/bin/env python3
"""Run by Maven at generate-sources (pom.xml): puts the Android libraries' classes on the class path, makes R
and the resource apk with Debian's aapt, writes Robolectric's test_config.properties and lays out the sources
to compile (src/main/java less the files that build/excluded-sources.txt names; argument "all": every file)."""
import os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(BASE, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.talnoren.analogclock.digitalclock'
LSTAR = '0x01010647'


def extract_aars():
    """Unzips each AAR, and its classes.jar and libs/*.jar into target/classes."""
    aars, classes = os.path.join(T, 'aars'), os.path.join(T, 'classes')
    out = os.path.join(T, 'aar')
    stamp = os.path.join(out, '.done')
    names = sorted(f[:-4] for f in os.listdir(aars) if f.endswith('.aar'))
    if os.path.exists(stamp) and open(stamp).read() == '\n'.join(names) and os.path.isdir(classes):
        return names
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    for n in names:
        d = os.path.join(out, n)
        with zipfile.ZipFile(os.path.join(aars, n + '.aar')) as z:
            z.extractall(d)
        jars = [os.path.join(d, 'classes.jar')]
        libs = os.path.join(d, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
        for j in jars:
            if os.path.exists(j):
                with zipfile.ZipFile(j) as z:
                    z.extractall(classes, [m for m in z.namelist() if not m.startswith('META-INF/versions/')])
    open(stamp, 'w').write('\n'.join(names))
    return names


def extract_test_aars():
    """Robolectric's androidx.test AARs: their classes go into target/test-classes."""
    d, out = os.path.join(T, 'test-aars'), os.path.join(T, 'test-classes')
    os.makedirs(out, exist_ok=True)
    for f in os.listdir(d) if os.path.isdir(d) else []:
        with zipfile.ZipFile(os.path.join(d, f)) as z:
            with z.open('classes.jar') as j, zipfile.ZipFile(j) as classes:
                classes.extractall(out, [m for m in classes.namelist() if not m.startswith('META-INF/')])


def filtered_res(name, lstar_styleables):
    """Copies an AAR's res/ with the changes that aapt v1 on the API 29 framework needs; returns the folder."""
    src = os.path.join(T, 'aar', name, 'res')
    if not os.path.isdir(src):
        return None
    dst = os.path.join(T, 'aar-res', name)
    shutil.rmtree(dst, ignore_errors=True)
    macros, fractions = {}, set()
    for folder in os.listdir(src):
        for f in os.listdir(os.path.join(src, folder)):
            if f.endswith('.xml'):
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>',
                                     open(os.path.join(src, folder, f), encoding='utf-8').read()):
                    macros[m.group(1)] = m.group(2).strip()
                fractions.update(re.findall(r'<dimen name="([^"]+)">[^<]*%</dimen>',
                                            open(os.path.join(src, folder, f), encoding='utf-8').read()))
    for folder in os.listdir(src):
        if any(re.fullmatch(r'v(\d+)', q) and int(q[1:]) > 29 for q in folder.split('-')[1:]):
            continue
        os.makedirs(os.path.join(dst, folder))
        values = folder.split('-')[0] == 'values'
        for f in os.listdir(os.path.join(src, folder)):
            p = os.path.join(src, folder, f)
            if not f.endswith('.xml'):
                shutil.copy(p, os.path.join(dst, folder, f))
                continue
            s = open(p, encoding='utf-8').read()
            for m in re.finditer(r'<declare-styleable name="([^"]+)"[^>]*>((?:(?!</declare-styleable>).)*)</declare-styleable>', s, re.S):
                if 'name="android:lStar"' in m.group(2):
                    lstar_styleables.add(m.group(1))
            s = re.sub(r'\s*<attr name="android:lStar"[^>]*/>', '', s)
            s = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', s)
            s = re.sub(r'\s+android:lStar="[^"]*"', '', s)
            s = re.sub(r'<id name=', '<item type="id" name=', s)
            s = re.sub(r'<attr\b[^>]*\bname="android:[^"]+"[^>]*>',
                       lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), s)
            s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
            s = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], s)
            s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="fraction">\2</item>', s)
            s = re.sub(r'@dimen/([A-Za-z0-9_.]+)', lambda m: ('@fraction/' if m.group(1) in fractions else '@dimen/') + m.group(1), s)
            if not values:
                s = s.replace('"@id/', '"@+id/')
            open(os.path.join(dst, folder, f), 'w', encoding='utf-8').write(s)
    return dst


def aar_package(name):
    m = re.search(r'package="([^"]+)"', open(os.path.join(T, 'aar', name, 'AndroidManifest.xml'), encoding='utf-8').read())
    return m.group(1)


def put_back_lstar(r_java, styleables):
    """aapt v1 doesn't know android:lStar: adds it to the styleable arrays that declared it, renumbering."""
    s = open(r_java, encoding='utf-8').read()
    for st in styleables:
        m = re.search(r'public static final int\[\] %s = \{([^}]*)\};' % re.escape(st), s)
        if not m:
            continue
        ids = [x.strip() for x in m.group(1).split(',') if x.strip()]
        fields = {}
        for f in re.finditer(r'public static final int %s_(\w+) = (\d+);' % re.escape(st), s):
            fields[f.group(1)] = int(f.group(2))
        order = sorted(ids + [LSTAR], key=lambda x: int(x, 16))
        at = order.index(LSTAR)
        s = s.replace(m.group(0), 'public static final int[] %s = {\n            %s\n        };' % (st, ', '.join(order)))
        for field, i in fields.items():
            if i >= at:
                s = s.replace('public static final int %s_%s = %d;' % (st, field, i),
                              'public static final int %s_%s = %d;' % (st, field, i + 1))
        s = s.replace('public static final int[] %s = {' % st,
                      'public static final int %s_android_lStar = %d;\n        public static final int[] %s = {' % (st, at, st), 1)
    open(r_java, 'w', encoding='utf-8').write(s)


ANDROID = '{http://schemas.android.com/apk/res/android}'
TOOLS = '{http://schemas.android.com/tools}'


def merged_manifest(names):
    """The app's manifest with the libraries' permissions and components added, as a build's manifest
    merger does (same-named components merge their children); written to target/AndroidManifest.xml."""
    ET.register_namespace('android', ANDROID[1:-1])
    ET.register_namespace('tools', TOOLS[1:-1])
    root = ET.parse(os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml')).getroot()
    app = root.find('application')
    perms = {e.get(ANDROID + 'name') for e in root.findall('uses-permission')}
    for n in names:
        text = open(os.path.join(T, 'aar', n, 'AndroidManifest.xml'), encoding='utf-8').read()
        lib = ET.fromstring(text.replace('${applicationId}', APP_PACKAGE))
        for e in lib.findall('uses-permission'):
            if e.get(ANDROID + 'name') not in perms and e.get(TOOLS + 'node') != 'remove':
                perms.add(e.get(ANDROID + 'name'))
                root.insert(list(root).index(app), e)
        for e in (lib.find('application') if lib.find('application') is not None else []):
            if e.get(TOOLS + 'node') == 'remove' or e.tag == 'uses-library':
                continue
            same = [x for x in app if x.tag == e.tag and x.get(ANDROID + 'name') == e.get(ANDROID + 'name')]
            if not same:
                app.append(e)
                continue
            have = {(c.tag, c.get(ANDROID + 'name')) for c in same[0]}
            for c in e:
                if c.tag == 'intent-filter' or (c.tag, c.get(ANDROID + 'name')) not in have:
                    same[0].append(c)
    for e in root.iter():
        for k in [k for k in e.attrib if k.startswith(TOOLS)]:
            del e.attrib[k]
    out = os.path.join(T, 'AndroidManifest.xml')
    ET.ElementTree(root).write(out, encoding='utf-8', xml_declaration=True)
    return out


def add_navigation(r_java):
    """aapt v1 has no res/navigation: graphs live in res/xml, and R.navigation names them as the code does."""
    xml = os.path.join(BASE, 'src', 'main', 'res', 'xml')
    graphs = [f[:-4] for f in sorted(os.listdir(xml)) if f.endswith('.xml')
              and '<navigation' in open(os.path.join(xml, f), encoding='utf-8').read()] if os.path.isdir(xml) else []
    s = open(r_java, encoding='utf-8').read()
    fields = ''.join('        public static final int %s=%s;\n' % (g, re.search(
        r'class xml \{[^}]*?public static final int %s=(0x[0-9a-f]+);' % g, s).group(1)) for g in graphs)
    s = s.replace('    public static final class xml {',
                  '    public static final class navigation {\n%s    }\n    public static final class xml {' % fields, 1)
    open(r_java, 'w', encoding='utf-8').write(s)


def resources(names, lenient):
    lstar = set()
    res_dirs = [d for d in (filtered_res(n, lstar) for n in names) if d]
    packages = []
    for n in names:
        p = aar_package(n)
        rtxt = os.path.join(T, 'aar', n, 'R.txt')
        has_res = os.path.isdir(os.path.join(T, 'aar', n, 'res')) or (os.path.exists(rtxt) and os.path.getsize(rtxt) > 0)
        if p != APP_PACKAGE and p not in packages and has_res:
            packages.append(p)
    gen = os.path.join(T, 'generated-sources', 'r.new')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = merged_manifest(names)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-S', os.path.join(BASE, 'src', 'main', 'res')]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(BASE, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '-J', gen, '--extra-packages', ':'.join(packages), '-F', os.path.join(T, 'resources.ap_')]
    if subprocess.run(cmd).returncode != 0:
        if not lenient or not os.path.isdir(gen[:-4]):
            sys.exit('aapt failed')
        print('aapt failed: the R of the last good run stays', file=sys.stderr)
        return
    for root, _, files in os.walk(gen):
        for f in files:
            if f == 'R.java':
                put_back_lstar(os.path.join(root, f), lstar)
    add_navigation(os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java'))
    shutil.rmtree(gen[:-4], ignore_errors=True)
    os.rename(gen, gen[:-4])
    conf = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'resources.ap_'))
        f.write('android_merged_assets=%s\n' % assets)
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


def staged_sources(mode):
    """Links every file of src/main/java into target/staged-src, less those the list names (unless "all")."""
    src = os.path.join(BASE, 'src', 'main', 'java')
    out = os.path.join(T, 'staged-src')
    excluded = set()
    if mode != 'all':
        for line in open(os.environ.get('EXCLUDED_SOURCES', os.path.join(BASE, 'build', 'excluded-sources.txt')), encoding='utf-8'):
            path = line.split('#')[0].strip().split('\t')[0].strip()
            if path:
                excluded.add(path)
    shutil.rmtree(out, ignore_errors=True)
    for root, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), src)
            if rel in excluded:
                continue
            os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
            os.symlink(os.path.join(root, f), os.path.join(out, rel))


if __name__ == '__main__':
    mode = sys.argv[1] if len(sys.argv) > 1 else 'staged'
    resources(extract_aars(), mode == 'all')
    extract_test_aars()
    staged_sources(mode)
